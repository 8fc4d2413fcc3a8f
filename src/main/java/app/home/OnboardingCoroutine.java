/*
 * Suspend block that asks MainViewModel to show the optional onboarding screen. It passes fresh
 * OnboardingPreferences unless the optional step was skipped.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import onboarding.OnboardingPreferences;

public final class OnboardingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any request is
        // posted.
        kotlin.ResultKt.throwOnFailure(result);
        final MainViewModel viewModel = this.screen;
        final NavigationScreen target = NavigationScreen.OPTIONAL_ONBOARDING;
        // When optionalSkipped is true the request carries null preferences; otherwise it carries
        // a new default OnboardingPreferences.
        final OnboardingPreferences payload = this.optionalSkipped ? null : new OnboardingPreferences();
        viewModel.postOBFragmentLiveData(new FragmentRequest(target, false, MainViewModel.class,
                false, payload));
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new OnboardingCoroutine(this.screen, this.optionalSkipped, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a new instance bound to the same view model and flag, then runs it at
        // once with Unit.
        return ((OnboardingCoroutine) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public OnboardingCoroutine(final MainViewModel screen, final boolean optionalSkipped, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.screen = screen;
        this.optionalSkipped = optionalSkipped;
    }

    public final MainViewModel screen;
    public final boolean optionalSkipped;
}
