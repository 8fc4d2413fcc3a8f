package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import onboarding.OnboardingPreferences;

/**
 * Suspend lambda that asks the view model to show the optional onboarding screen.
 */
public final class OnboardingCoroutine extends yv.i_2 implements Function2 {

    @Override
    public final Object invokeSuspend(Object result) {
        sv.q_2.b(result);
        final MainViewModel viewModel = this.screen;
        final NavigationScreen target = NavigationScreen.OPTIONAL_ONBOARDING;
        // No preferences are passed when the optional step was skipped.
        final OnboardingPreferences payload = this.optionalSkipped ? null : new OnboardingPreferences();
        MainViewModel.postOBFragmentLiveData(viewModel, new FragmentRequest(target, false, MainViewModel.class,
                false, payload, 438), false, false, false, false, null, 62);
        return Unit.INSTANCE;
    }

    @Override
    public final wv.a_2 create(Object value, wv.a_2 completion) {
        // Each call builds a fresh instance from the same captured view model and flag, so no
        // state carries over between runs.
        return new OnboardingCoroutine(this.screen, this.optionalSkipped, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body straight through with a Unit result.
        return ((OnboardingCoroutine) this.create(p1, (wv.a_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public OnboardingCoroutine(final MainViewModel screen, final boolean optionalSkipped, final wv.a_2 completion) {
        super(2, completion);
        this.screen = screen;
        this.optionalSkipped = optionalSkipped;
    }

    public final MainViewModel screen;
    public final boolean optionalSkipped;
}
