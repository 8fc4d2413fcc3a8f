/*
 * Turns one click into one action, chosen by the integer kind given at construction, on a target
 * whose type must match that kind. Most kinds cast the target to a fragment, take its view model,
 * and then either call the view model directly or call onRetry on the view model's
 * masterCommListener. Kind 13 calls reload instead, and kind 10 goes one level further through a
 * DetailsEventRouter's own kind. Every cast is unchecked, so a target of the wrong type throws
 * ClassCastException when the click happens, not when the listener is built.
 */
package app.sleep.questionnaire

import android.view.View
import app.navigation.Navigator as CollectionFetchListener
import app.collection.seeall.SeeAllFragment
import app.collection.seeall.SeeAllViewModel as SeeAllViewModelHolder
import app.navigation.Navigator as MasterCommInterface
import app.navigation.Navigator as SingleDetailsListener
import app.navigation.Navigator as DailysListener
import app.dailys.SeeAllDailysFragment
import app.dailys.SeeAllDailysViewModel
import app.port.secondary.SearchViewModel as ForYouViewModel
import app.port.secondary.SearchFragment as ForYouViewModelHolder
import app.foryou.ForYouFragment
import app.foryou.ForYouViewModel as ForYouFragmentViewModel
import app.home.MainViewModel as ForYouListener
import app.history.HistoryFragment
import app.navigation.Navigator as HistoryListener
import app.history.HistoryViewModel
import app.library.holders.ContentItemViewHolder
import themepicker.SelectThemeFragment as SelectThemeFragmentHolder
import themepicker.SelectThemeViewModel as SelectThemeViewModelHolder
import app.navigation.Navigator as ThemeListener
import app.series.SeriesFragment
import app.navigation.Navigator as SeriesListener
import app.series.SeriesViewModel
import app.share3.ShareIncomingBottomSheetFragment
import app.share3.ShareModalViewModel
import app.privobex.DetailsEventRouter
import app.privobex.MomentDetailsBottomSheetFragment
import app.privobex.MomentDetailsViewModel
import app.privobex.SingleDetailsBSFragment
import app.privobex.SingleDetailsFragment
import app.privobex.SingleDetailsViewModel
import app.topicdetails.TopicDetailsFragment
import app.navigation.Navigator as TopicDetailsListener
import app.topicdetails.TopicDetailsViewModel
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.activities.CarouselRetry
import android.app.Activity

/** Runs the click action selected by [kind] on [target]. */
class DispatchingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Nothing is cached between clicks: the target is cast and its view model is fetched again on
     * every call, so the listener acts on whatever view model the target holds at that moment.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Submits the sleep questionnaire: the submit event is set to false first, then
            // submitAnswers marks loading and starts the recommendation fetch.
            0 -> {
                val fragment = target as QuestionnaireBottomSheetFragment
                val vm = fragment.viewModel as SleepQuestionnaireViewModel
                vm.submitEventLiveData.value = false
                vm.submitAnswers()
            }
            // Kinds 2 to 5, 9, 11 and 12 use this same retry pattern. MasterCommInterface,
            // CollectionFetchListener, DailysListener, ThemeListener, SeriesListener,
            // SingleDetailsListener, HistoryListener and TopicDetailsListener are all aliases of
            // the same Navigator import.
            1 -> {
                val holder = target as ForYouViewModelHolder
                // The nullable cast yields null only when masterCommListener is null, and then the
                // click does nothing; a non-null listener of another type still throws.
                val fragment = (holder.viewModel as ForYouViewModel).masterCommListener as MasterCommInterface?
                if (fragment != null) fragment.onRetry()
            }
            2 -> {
                val fragment = target as SeeAllFragment
                val holder = fragment.viewModel as SeeAllViewModelHolder
                val fetchListener = holder.masterCommListener as CollectionFetchListener?
                if (fetchListener != null) fetchListener.onRetry()
            }
            3 -> {
                val fragment = target as SeeAllDailysFragment
                val vm = fragment.viewModel as SeeAllDailysViewModel
                val fetchListener = vm.masterCommListener as DailysListener?
                if (fetchListener != null) fetchListener.onRetry()
            }
            4 -> {
                val holder = target as SelectThemeFragmentHolder
                val vm = holder.viewModel as SelectThemeViewModelHolder
                val fetchListener = vm.masterCommListener as ThemeListener?
                if (fetchListener != null) fetchListener.onRetry()
            }
            5 -> {
                val fragment = target as SeriesFragment
                val vm = fragment.viewModel as SeriesViewModel
                val fetchListener = vm.masterCommListener as SeriesListener?
                if (fetchListener != null) fetchListener.onRetry()
            }
            // Calls setupComponents on the share view model directly rather than going through a
            // listener.
            6 -> {
                val fragment = target as ShareIncomingBottomSheetFragment
                val vm = fragment.viewModel as ShareModalViewModel
                vm.setupComponents()
            }
            7 -> {
                val fragment = target as MomentDetailsBottomSheetFragment
                val vm = fragment.viewModel as MomentDetailsViewModel
                vm.onDataStateUpdated()
            }
            // Kinds 7 and 8 both call onDataStateUpdated directly. Kind 8 uses
            // SingleDetailsViewModel, the same view model type as kind 9.
            8 -> {
                val fragment = target as SingleDetailsBSFragment
                val vm = fragment.viewModel as SingleDetailsViewModel
                vm.onDataStateUpdated()
            }
            9 -> {
                val fragment = target as SingleDetailsFragment
                val vm = fragment.viewModel as SingleDetailsViewModel
                val fetchListener = vm.masterCommListener as SingleDetailsListener?
                if (fetchListener != null) fetchListener.onRetry()
            }
            // Here the target is a list item holder, not a fragment. Its listener must be a
            // DetailsEventRouter, and the router's own kind picks the host fragment type whose
            // view model gets selectVariant.
            10 -> {
                val holder = target as ContentItemViewHolder
                val routerAny = holder.listener
                val router = routerAny as DetailsEventRouter
                // Router kind 0 maps to MomentDetailsBottomSheetFragment and 1 to
                // SingleDetailsBSFragment. Any other value, negative ones included, maps to
                // SingleDetailsFragment; for example, router.kind 5 ends in selectVariant on that
                // fragment's SingleDetailsViewModel.
                when (router.kind) {
                    0 -> {
                        val fragment = router.host as MomentDetailsBottomSheetFragment
                        val vm = fragment.viewModel as MomentDetailsViewModel
                        vm.selectVariant()
                    }
                    1 -> {
                        val fragment = router.host as SingleDetailsBSFragment
                        val vm = fragment.viewModel as SingleDetailsViewModel
                        vm.selectVariant()
                    }
                    else -> {
                        val fragment = router.host as SingleDetailsFragment
                        val vm = fragment.viewModel as SingleDetailsViewModel
                        vm.selectVariant()
                    }
                }
            }
            11 -> {
                val fragment = target as HistoryFragment
                val vm = fragment.viewModel as HistoryViewModel
                val fetchListener = vm.masterCommListener as HistoryListener?
                if (fetchListener != null) fetchListener.onRetry()
            }
            12 -> {
                val fragment = target as TopicDetailsFragment
                val vm = fragment.viewModel as TopicDetailsViewModel
                val fetchListener = vm.masterCommListener as TopicDetailsListener?
                if (fetchListener != null) fetchListener.onRetry()
            }
            // Unlike the other listeners, this one is told to reload, not to go back.
            13 -> {
                val fragment = target as ForYouFragment
                val vm = fragment.viewModel as ForYouFragmentViewModel
                // The alias ForYouListener imports the home MainViewModel type rather than
                // Navigator, so reload is a MainViewModel call.
                val fetchListener = vm.masterCommListener as ForYouListener?
                if (fetchListener != null) fetchListener.reload()
            }
            // For kinds 14 and 15 the target must be the activity itself (14 retries the carousel,
            // 15 goes back); any other kind clears the article search field.
            14 -> {
                // CarouselRetry.retry receives the activity itself; a target of any other type
                // throws before retry is reached.
                CarouselRetry.retry(target as IntercomCarouselActivity)
            }
            // Any Activity subclass is accepted here, and the effect is whatever that activity's
            // onBackPressed does.
            15 -> {
                (target as Activity).onBackPressed()
            }
            else -> {
                (target as IntercomActivityArticleSearchBinding).searchBar.text.clear()
            }
        }
    }
}
