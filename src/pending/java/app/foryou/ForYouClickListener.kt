/*
 * Handles clicks on several For You views through one listener class, with the action picked by
 * the actionType given at construction. Every action reads the fragment's view model at click time
 * and casts it to ForYouViewModel. Actions that open a screen do so through the view model's
 * ForYouView and do nothing when that view is null.
 */
package app.foryou

import android.view.View
import app.parcel.AnalyticsScreen
import app.parcel.ScreenType
import app.items2.ProfileItem
import app.format.AnalyticsHelper

/**
 * actionType values 0 to 3 are named in the companion. Any other value opens search with a null
 * argument.
 */
class ForYouClickListener(private val fragment: ForYouFragment, private val actionType: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when (actionType) {
            TAP_STREAK -> {
                val viewModel = fragment.viewModel as ForYouViewModel
                // The cast throws if screen holds no ScreenType.
                val screenName = (viewModel.screen.value as ScreenType).screenName
                val titleRes = AnalyticsScreen.FOR_YOU_STREAK.titleRes
                val title = if (titleRes != null) {
                    // The title resource is read with no format arguments. Without a title
                    // resource, an empty title is tracked.
                    viewModel.stringProvider.getString(arrayOf<String>(), titleRes.toInt())
                } else {
                    null
                }
                // The click is tracked before the streak screen opens, so it is recorded even when
                // the view is null.
                AnalyticsHelper.trackClick(viewModel.analytics, screenName, title ?: "", "for_you.streak")
                (viewModel.view as ForYouView?)?.openStreak()
            }
            TAP_PROFILE_ITEM -> {
                val viewModel = fragment.viewModel as ForYouViewModel
                // A profile tap goes through the same onItemClicked path as feed item clicks,
                // using a new ProfileItem.
                viewModel.onItemClicked(ProfileItem())
            }
            ON_RETRY_CLICKED -> {
                val viewModel = fragment.viewModel as ForYouViewModel
                viewModel.logger.log(viewModel.TAG, "onRetryClicked")
                viewModel.loadContent(false)
            }
            ON_OFFLINE_LIBRARY_CLICKED -> {
                val viewModel = fragment.viewModel as ForYouViewModel
                viewModel.logger.log(viewModel.TAG, "onOfflineLibraryClicked")
                (viewModel.view as ForYouView?)?.openOfflineLibrary()
            }
            else -> {
                val viewModel = fragment.viewModel as ForYouViewModel
                (viewModel.view as ForYouView?)?.openSearch(null)
            }
        }
    }

    /**
     * No constant names the search action, which is reached by any other value.
     */
    private companion object {
        const val TAP_STREAK = 0
        const val TAP_PROFILE_ITEM = 1
        const val ON_RETRY_CLICKED = 2
        const val ON_OFFLINE_LIBRARY_CLICKED = 3
    }
}
