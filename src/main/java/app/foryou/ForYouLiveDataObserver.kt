/*
 * Updates the For You screen from several LiveData streams through one observer class, with the
 * stream picked by the observerId given at construction. invoke casts the data to the type that
 * stream carries and writes it into the fragment's binding: the feed list, the streak count, the
 * fullscreen error header or the bottom banner. Any id outside the four named constants refreshes
 * the placed daily widgets. Null data leaves the list and error header untouched, hides the banner
 * and reaches the streak view as null.
 */
package app.foryou

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View

import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCButton
import com.daltetia.android.widget.daily.DailyWidgetProvider

import app.feed4.ClickDispatcher as ButtonBinding
import app.feed.FeedItem
import app.ops.TensorOps.Companion.setBottomPaddingRes

/**
 * The same instance always handles one stream. Ids 0 to 3 pick the branches named in the
 * companion, and every other id is taken as the daily widget update request.
 */
class ForYouLiveDataObserver(private val fragment: ForYouFragment, private val observerId: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (observerId) {
            FOR_YOU_MODEL -> {
                // The cast is unchecked, so a list of another element type fails only when the
                // adapter reads an item. A null list skips the update.
                val forYouModels = data as List<FeedItem>?
                forYouModels?.let {
                    fragment.logger.log("ForYouFragment", "list forYouModelLiveData - size: ${forYouModels.size}")
                    // Keep the scroll position across the list update
                    val index = fragment.binding.list.layoutManager?.onSaveInstanceState()
                    fragment.adapter.updateItems(forYouModels);
                    // The state saved before updateItems is restored after it. If the list has no
                    // layout manager, both steps are skipped and the list updates without keeping
                    // its position.
                    fragment.binding.list.layoutManager?.onRestoreInstanceState(index)
                }
            }
            STREAK -> {
                val streak = data as Int?
                fragment.logger.log("ForYouFragment", "streakLiveData - count: $streak")
                // A null streak is passed to setCount as is, not skipped.
                fragment.binding.streak.setCount(streak)
            }
            FULLSCREEN_ERROR_VISIBILITY -> {
                val isFullscreenErrorVisible = data as Boolean?
                fragment.logger.log("ForYouFragment", "fullscreenErrorVisibilityLiveData - $isFullscreenErrorVisible")
                // A null value leaves the header in whatever state it last had.
                isFullscreenErrorVisible?.let { isVisible ->
                    when {
                        isVisible -> {
                            fragment.binding.header.root.visibility = View.VISIBLE
                            // The space_10x dimension, in pixels, is used as the header's
                            // elevation while the error is shown.
                            val elevation = fragment.resources.getDimension(R.dimen.space_10x)
                            fragment.binding.header.rootLayout.elevation = elevation

                            // With a network, only the error description is shown and both buttons
                            // are hidden. Offline, the offline label and both buttons are shown.
                            if (fragment.tracker.isNetworkAvailable()) {
                                fragment.binding.header.secondaryButton.visibility = View.GONE
                                fragment.binding.header.subtitleText.text = fragment.getText(
                                    R.string.bottom_sheet_error_desc)
                                fragment.binding.header.primaryButton.visibility = View.GONE
                            } else {
                                fragment.binding.header.secondaryButton.visibility = View.VISIBLE
                                fragment.binding.header.subtitleText.text = fragment.getText(
                                    R.string.offline_label)
                                fragment.binding.header.primaryButton.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            // Only the root is hidden. Subtitle and button visibility keep their
                            // last values and are set again the next time the header is shown.
                            fragment.binding.header.root.visibility = View.GONE
                        }
                    }
                }
            }
            BANNER -> {
                val button = data as MCButton?
                val banner = fragment.binding.titleBlock
                // A non-null button shows the banner with its title and subtitle and makes the
                // whole banner clickable. The list's bottom padding switches between the two
                // banner dimensions so it follows whether the banner is shown.
                if (button != null) {
                    banner.root.visibility = View.VISIBLE
                    banner.root.setOnClickListener(ButtonBinding(18, fragment, button))
                    banner.titleText.text = button.title
                    banner.descriptionText.text = button.subtitle
                    fragment.binding.list.setBottomPaddingRes(
                          R.dimen.fragment_with_trail_banner_padding_bottom
                    )
                } else {
                    banner.root.visibility = View.GONE
                    // Clearing the listener stops the hidden banner from keeping the previous
                    // button's click handler.
                    banner.root.setOnClickListener(null)
                    fragment.binding.list.setBottomPaddingRes(
                          R.dimen.fragment_without_trail_banner_padding_bottom
                    )
                }
            }
            else -> {
                fragment.logger.log("ForYouFragment", "updateDailyWidgetRequest LiveData received")
                // If the fragment has no activity, nothing is sent.
                fragment.activity?.let { activity ->
                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                    // These are the ids of all placed DailyWidgetProvider widgets, and the array
                    // may be empty. The ACTION_APPWIDGET_UPDATE broadcast with those ids asks that
                    // provider to update them.
                    val ids = appWidgetManager.getAppWidgetIds(
                          ComponentName(activity, DailyWidgetProvider::class.java))
                    val intent = Intent(
                          activity, DailyWidgetProvider::class.java).setAction(
                            AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    activity.sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * The values must match the observerId each observer is built with. The widget branch has no
     * constant of its own.
     */
    private companion object {
        const val FOR_YOU_MODEL = 0
        const val STREAK = 1
        const val FULLSCREEN_ERROR_VISIBILITY = 2
        const val BANNER = 3
    }
}
