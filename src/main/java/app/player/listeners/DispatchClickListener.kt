/*
 * Routes a click to one of many handlers, choosing the handler by an integer kind fixed when the
 * listener is built. Each branch casts the stored target to the type that kind expects, then acts
 * on it: it changes player track settings, closes or toggles a dialog, calls a view model, or runs
 * a use case. Many branches follow one chain from a fragment to its view model, then to
 * `masterCommListener`, then a cast to `app.home.MainViewModel`, where they call `close()` or
 * `showProgress`. The listener keeps no state beyond `target` and `kind`. A target whose type
 * doesn't match its kind fails only at click time, with a ClassCastException.
 */
package app.player.listeners

import app.provider.ProvideEmailFragment as AccountFragment
import app.provider.ProvideEmailView as AccountListener
import app.provider.ProvideEmailViewModel as AccountViewModel
import ui.AnalyticsEvent
import app.parcel.ScreenType as ScreenInfo
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.media3.common.Player
import app.user.UpdateUserRequest
import logout.LogoutRequest
import databinding.ActivityMediaPlayerBinding as MediaPlayerBinding
import app.coroutine.state.UseCaseSubscriber as ResultHandler
import cards.ChallengeCard
import cards.InviteCard
import challenge.ChallengeCallback
import app.challenge.ChallengeFragment
import app.navigation.Navigator as ChallengeListener
import app.challenge.BundleResultSubscriber as ChallengeResultHandler
import app.challenge.ChallengeViewModel
import com.daltetia.android.R
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import android.app.Dialog as ActionDialog
import filter.FilterDialog
import filter.FilterViewModel
import workflow.MasterViewModelListenerFragment as GoalsFragment
import app.navigation.Navigator as GoalsListener
import workflow.WorkflowViewModel as GoalsViewModel
import app.home.MainViewModel as HostActivity
import workflow.MasterViewModelListenerFragment as IntroFragment
import app.home.MainViewModel as IntroListener
import workflow.WorkflowViewModel as IntroViewModel
import invite.InviteCallback
import workflow.MasterViewModelListenerFragment as InviteFragment
import app.navigation.Navigator as InviteListener
import invite.InviteViewModel
import offline2.OfflineLibraryFragment as JournalFragment
import app.navigation.Navigator as JournalListener
import offline2.OfflineLibraryViewModel as JournalViewModel
import app.onboarding3.FirstNameFragment as LoginFragment
import app.navigation.Navigator as LoginListener
import app.onboarding3.FirstNameViewModel as LoginViewModel
import app.mediaplayer.observers.MainViewModel as MediaPlayerViewModel
import app.items2.ProfileItem
import listeners.ItemListener as ProfileNavigator
import app.library.holders.OfflineItemViewHolder as OfferCard
import app.library.holders.ContentItemViewHolder as PlanCard
import paywall.PaywallFragment
import app.navigation.Navigator as PaywallListener
import paywall.PaywallViewModel
import app.feed.adapter2.FeedViewHolder as ProfileCard
import workflow.MasterViewModelListenerFragment as ReminderFragment
import app.navigation.Navigator as ReminderListener
import workflow.WorkflowViewModel as ReminderViewModel
import requests.AccountRequest
import session.UserSession
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as OptionsSheet
import app.collection.ItemEventDispatcher as SubscriptionAction
import workflow.MasterViewModelListenerFragment as SubscriptionFragment
import app.navigation.Navigator as SubscriptionListener
import workflow.WorkflowViewModel as SubscriptionViewModel
import app.format.AnalyticsHelper as ClickTracker
import app.usecase.UseCase as UseCaseRunner
import workflow.MasterViewModelListenerFragment as WelcomeFragment
import app.navigation.Navigator as WelcomeListener
import workflow.WorkflowViewModel as WelcomeViewModel

/**
 * One instance always runs the same branch, because `kind` never changes. The caller must pair
 * each kind with a target of the class that branch casts to.
 */
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked `view` is never read; every branch works only from `target` and `kind`.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val vm = (target as p7.k_2).d
                val player = vm.V0
                // If `vm.V0` is null or `isCommandAvailable(29)` returns false, the click does
                // nothing at all, and `vm.b0` stays open.
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    var session = (vm.V0 as Player).trackSelectionParameters
                    val current = vm.V0
                    val builder = e6.i_2(session)
                    builder.a(1)
                    builder.g(1)
                    session = e6.j_2(builder)
                    (current as Player).trackSelectionParameters = session
                    // The auto-selection label is written to index 1 of `vm.T.b`. Case 2 makes no
                    // such label update.
                    val autoString = vm.resources.getString(R.string.exo_track_selection_auto)
                    vm.T.b[1] = autoString
                    vm.b0.dismiss()
                }
            }
            1 -> {
                val qVar = target as p7.q_2
                // `bindingAdapterPosition` is RecyclerView.NO_POSITION (-1) while the holder is
                // unbound. That value falls to the last `else` and dismisses `b0`.
                val pos = qVar.bindingAdapterPosition
                val vm = qVar.d
                val listener = vm.q0
                // Position 0 passes `U` and position 1 passes `W` to `vm.e`, and `!!` throws if
                // `q0` is null at that moment. Any other position, for example 2 or -1, only
                // dismisses `b0`.
                if (pos == 0) vm.e(vm.U, listener!!)
                else if (pos == 1) vm.e(vm.W, listener!!)
                else vm.b0.dismiss()
            }
            2 -> {
                val vm = (target as p7.k_2).d
                val player = vm.V0
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    var session = (vm.V0 as Player).trackSelectionParameters
                    val current = vm.V0
                    val builder = e6.i_2(session)
                    // This case uses `a(3)` and sets `v` to -3, in place of case 0's `a(1)` and
                    // `g(1)`. It writes no label before dismissing.
                    builder.a(3)
                    builder.v = -3
                    session = e6.j_2(builder)
                    (current as Player).trackSelectionParameters = session
                    vm.b0.dismiss()
                }
            }
            3 -> {
                val dlg = target as ActionDialog
                // `Dialog.cancel()` also fires the dialog's cancel listener, if one is set, before
                // it dismisses.
                dlg.cancel()
            }
            4 -> {
                val dlg = target as OptionsSheet
                dlg.dismiss()
            }
            5 -> {
                val picker = target as com.google.android.material.datepicker.r_2
                // The enabled state is read from the selector before the toggle: it is enabled
                // exactly when `selection` is non-null. If `j()` returns any other selector class,
                // the cast throws.
                picker.n0.setEnabled((picker.j() as com.google.android.material.datepicker.SingleDateSelector).selection != null)
                picker.l0.toggle()
                // Flips the mode value: 0 becomes 1, 1 becomes 0, and any other value, such as 2,
                // becomes 1.
                picker.a0 = if (picker.a0 != 1) 1 else 0
                picker.p(picker.l0)
                picker.n()
            }
            6 -> {
                val dlg = target as xe.c_2
                val ev = dlg.i
                if (ev != null) {
                    // The text is cleared in place. `q()` runs only when `i` is non-null.
                    ev.text?.clear()
                    dlg.q()
                }
            }
            7 -> {
                val dlg = target as xe.j_2
                dlg.u()
            }
            8 -> {
                val dlg = target as xe.u_2
                val ev = dlg.f
                if (ev != null) {
                    val prev = ev.selectionEnd
                    // Masked text becomes plain by setting a null method. Any other state,
                    // including no method at all, becomes masked.
                    if (dlg.f?.getTransformationMethod() is PasswordTransformationMethod) {
                        dlg.f.setTransformationMethod(null)
                    } else {
                        dlg.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (prev >= 0) {
                        dlg.f.setSelection(prev)
                    }
                    dlg.q()
                }
            }
            9 -> {
                val dlg = target as FilterDialog
                val model = dlg.viewModel as FilterViewModel
                // The filter selection is cleared by writing null to it. The dialog itself is not
                // dismissed here.
                model.selection.setValue(null)
            }
            10 -> {
                // Cases 10, 12, 14, 17, 23, 25, 27 and 28 all cast `masterCommListener` to
                // MainViewModel and call `close()`. A null listener makes the call a no-op, and a
                // non-null listener of another class throws. `InviteFragment`,
                // `SubscriptionFragment`, `ReminderFragment`, `WelcomeFragment` and
                // `GoalsFragment` are all aliases of MasterViewModelListenerFragment.
                val dlg = target as InviteFragment<*, *, *>
                val vm = dlg.viewModel as InviteViewModel
                val listener = vm.masterCommListener as InviteListener?
                (listener as HostActivity?)?.close()
            }
            11 -> {
                val holder = target as InviteCard
                val cb = holder.callback as InviteCallback
                (cb.fragment.viewModel as InviteViewModel).proceed()
            }
            12 -> {
                val dlg = target as ChallengeFragment
                val vm = dlg.viewModel as ChallengeViewModel
                val listener = vm.masterCommListener as ChallengeListener?
                (listener as HostActivity?)?.close()
            }
            13 -> {
                val holder = target as ChallengeCard
                val callback = holder.callback as ChallengeCallback
                val vm = callback.fragment.viewModel as ChallengeViewModel
                val listener = vm.masterCommListener as ChallengeListener?
                (listener as HostActivity?)?.showProgress(true, null)
                UseCaseRunner.execute(vm.leaveChallenge, ChallengeResultHandler(vm, 0), vm.challengeId)
                val nDays = emptyArray<String>()
                vm.trackEvent(AnalyticsEvent.CHALLENGE_LEAVE, vm.strings.getString(nDays, R.string.you_are_in))
            }
            14 -> {
                val dlg = target as SubscriptionFragment<*, *, *>
                val vm = dlg.viewModel as SubscriptionViewModel
                val listener = vm.masterCommListener as SubscriptionListener?
                (listener as HostActivity?)?.close()
            }
            15 -> {
                val holder = target as OfferCard
                val callback = holder.listener as SubscriptionAction
                // Only `itemListenerType` 1 does anything: it calls `proceed()` on the paywall's
                // view model. Any other type makes the click a silent no-op.
                when (callback.itemListenerType) {
                    1 -> {
                        val prev = callback.fragment as PaywallFragment
                        val vm = prev.viewModel as PaywallViewModel
                        vm.proceed()
                    }
                }
            }
            16 -> {
                val holder = target as PlanCard
                val callback = holder.listener as SubscriptionAction
                // This mirrors case 15 for `ContentItemViewHolder` cards, with the same rule that
                // only listener type 1 acts.
                when (callback.itemListenerType) {
                    1 -> {
                        val js = callback.fragment as PaywallFragment
                        val vm = js.viewModel as PaywallViewModel
                        vm.proceed()
                    }
                }
            }
            17 -> {
                val dlg = target as ReminderFragment<*, *, *>
                val vm = dlg.viewModel as ReminderViewModel
                val listener = vm.masterCommListener as ReminderListener?
                (listener as HostActivity?)?.close()
            }
            18 -> {
                val holder = target as ProfileCard
                val callback = holder.listener as ProfileNavigator
                // A new ProfileItem is built on each click and handed to the holder's listener.
                callback.onItemClick(ProfileItem())
            }
            21 -> {
                val listener = target as Function0<*>
                // Any zero-argument function can be the target, and its return value is discarded.
                listener.invoke()
            }
            22 -> {
                val activity = target as MediaPlayerActivity
                val binding = activity.binding as MediaPlayerBinding
                // The tab content is hidden before the view model hears that the dialog was
                // dismissed.
                binding.tabContent.root.visibility = View.GONE
                val vm = activity.viewModel as MediaPlayerViewModel
                vm.onDialogDismissed()
            }
            23 -> {
                val dlg = target as JournalFragment
                val vm = dlg.viewModel as JournalViewModel
                val listener = vm.masterCommListener as JournalListener?
                (listener as HostActivity?)?.close()
            }
            24 -> {
                val fragment = target as LoginFragment
                val vm = fragment.viewModel as LoginViewModel
                val listener = vm.masterCommListener as LoginListener?
                (listener as HostActivity?)?.showProgress(true, null)
                (listener as HostActivity?)?.contentVisible?.setValue(false)
                val loginUseCase = vm.firstName
                val loginResponse = ResultHandler(vm, 6)
                // The request carries only the first name held by the view model at click time.
                val loginRequest = UpdateUserRequest(firstName = loginUseCase)
                UseCaseRunner.execute(vm.updateUserUseCase, loginResponse, loginRequest)
                // The button click is logged as soon as `execute` returns, whatever the update's
                // result. It uses the page id from `pageInfo.a` as ScreenType, the localized
                // `next` label and the fixed value "continue".
                ClickTracker.trackButtonClick(vm.analytics, (vm.pageInfo.a as ScreenInfo).pageId, vm.stringResources.getString(
                    emptyArray<String>(), R.string.next), "continue")
            }
            25 -> {
                val dlg = target as WelcomeFragment<*, *, *>
                val vm = dlg.viewModel as WelcomeViewModel
                val listener = vm.masterCommListener as WelcomeListener?
                (listener as HostActivity?)?.close()
            }
            26 -> {
                val fragment = target as IntroFragment<*, *, *>
                val vm = fragment.viewModel as IntroViewModel
                // IntroListener is itself an alias of MainViewModel, so this branch needs no
                // second cast before `close()`.
                val listener = vm.masterCommListener as IntroListener?
                listener?.close()
            }
            27 -> {
                val fragment = target as PaywallFragment
                val vm = fragment.viewModel as PaywallViewModel
                val listener = vm.masterCommListener as PaywallListener?
                (listener as HostActivity?)?.close()
            }
            28 -> {
                val fragment = target as GoalsFragment<*, *, *>
                val vm = fragment.viewModel as GoalsViewModel
                val listener = vm.masterCommListener as GoalsListener?
                (listener as HostActivity?)?.close()
            }
            else -> {
                // Every kind not matched above reaches this branch, which includes 19, 20,
                // negative values and anything above 28. The target must then be a
                // ProvideEmailFragment, or the cast throws.
                val dlg = target as AccountFragment
                val vm = dlg.viewModel as AccountViewModel
                val listener = vm.masterCommListener as AccountListener?
                (listener as HostActivity?)?.showProgress(true, null)
                val loginUseCase = vm.logoutUseCase
                // The handler here is built with 11, while case 24 builds its handler with 6. That
                // integer is the only difference between the two ResultHandler constructions in
                // this file.
                val loginResponse = ResultHandler(vm, 11)
                // The logout is keyed by this device's id, as the profile screen's logout is.
                val loginRequest = LogoutRequest(vm.deviceProperties.deviceId)
                UseCaseRunner.execute(loginUseCase, loginResponse, loginRequest)
            }
        }
    }
}
