/*
 * Applies LiveData values to the rating bottom sheet's views, and the constructor index picks what
 * an instance handles: the rating widget's enabled flag, the title's visibility, the navigation
 * state, or, for any other index, dismissing the sheet. The state branch walks the state's
 * viewStack in order, reveals the section for each step and rewrites the shared title button text,
 * so the last step in the stack decides that text and therefore what RatingClickListener index 0
 * logs. It also attaches RatingClickListener instances to the header's action button, wires the
 * week calendar, sets the footer margin and posts a runnable to the scroll container. All view
 * writes go through the nullable binding, so they are skipped once the binding is null.
 */
package rating

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.r1_2
import clicks.CalendarClickListener
import com.daltetia.android.R
import app.items2.ContentType
import ui.display.DeviceScreen
import app.ops.TensorOps.Companion.setMarginBottom
import app.ops.TensorOps.Companion.setTextOrGone
import app.analytics2.NavigationState as RatingState
import app.analytics2.RatingStep
import app.analytics2.RatingStepType
import tasks.OwnerRunnable

// One class for several of the fragment's observers; index selects which one this is.
internal class RatingObserver(
    val owner: RatingBottomSheetFragment,
    val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // Null values are ignored, and the flag sets both isEnabled and clickability of
                // the rating view together.
                val enabled = value as Boolean?
                if (enabled != null) {
                    owner.binding?.middleSection?.ratingView?.isEnabled = enabled
                    owner.binding?.middleSection?.ratingView?.setViewClickable(enabled)
                }
            }
            1 -> {
                val visible = value as Boolean?
                if (visible != null) {
                    // GONE rather than INVISIBLE, so the hidden title takes no layout space.
                    owner.binding?.titleView?.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                val state = value as RatingState?
                if (state != null) {
                    // Steps are applied in stack order and none is undone, so earlier sections
                    // stay visible; for GENERAL_RATING then LOW_RATING_MESSAGE, the middle section
                    // and the header both show and the title ends as done. Steps not matched below
                    // leave the views untouched.
                    for (step in state.viewStack) {
                        when (step) {
                            RatingStepType.GENERAL_RATING, RatingStepType.SESSION_RATING -> {
                                owner.binding?.middleSection?.root?.visibility = View.VISIBLE
                                // Only TALK gets the talk strings; any other content type, null
                                // included, gets the guided strings.
                                val contentType = state.singleType
                                owner.binding?.middleSection?.submitView?.text =
                                    if (contentType == ContentType.TALK) {
                                        owner.getString(R.string.rating_stars_title_talk)
                                    } else {
                                        owner.getString(R.string.rating_stars_title_guided)
                                    }

                                owner.binding?.middleSection?.titleView?.text =
                                    if (contentType == ContentType.TALK) {
                                        owner.getString(R.string.rating_stars_desc_talk)
                                    } else {
                                        owner.getString(R.string.rating_stars_desc_guided)
                                    }
                                owner.binding?.titleView?.text = owner.getString(R.string.skip)
                            }
                            RatingStepType.LOW_RATING_MESSAGE -> {
                                owner.binding?.headerSection?.root?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.footerSubtitle?.text =
                                    owner.getString(R.string.low_rating_title)
                                owner.binding?.headerSection?.footerTitle?.visibility = View.GONE
                                // Only this step and the two action steps below show the header's
                                // action button; the moderate and high steps hide it.
                                owner.binding?.headerSection?.actionButton?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.actionButton?.text =
                                    owner.getString(R.string.low_rating_button)
                                owner.binding?.titleView?.text = owner.getString(R.string.done)
                            }
                            RatingStepType.MODERATE_RATING_MESSAGE -> {
                                owner.binding?.headerSection?.root?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.actionButton?.visibility = View.GONE
                                owner.binding?.headerSection?.footerSubtitle?.text =
                                    owner.getString(R.string.medium_rating_title)
                                owner.binding?.headerSection?.footerTitle?.visibility = View.GONE
                                owner.binding?.titleView?.text = owner.getString(R.string.done)
                            }
                            RatingStepType.HIGH_RATING_MESSAGE -> {
                                owner.binding?.headerSection?.root?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.actionButton?.visibility = View.GONE
                                owner.binding?.headerSection?.footerSubtitle?.text =
                                    owner.getString(R.string.high_rating_title)
                                // The high step is the only message step that sets footerTitle
                                // text, and it leaves that view's visibility as it was.
                                owner.binding?.headerSection?.footerTitle?.text =
                                    owner.getString(R.string.high_rating_desc)
                                owner.binding?.titleView?.text = owner.getString(R.string.done)
                            }
                            RatingStepType.REQUEST_APP_REVIEW -> {
                                owner.binding?.headerSection?.root?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.actionButton?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.footerTitle?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.footerSubtitle?.text =
                                    owner.getString(R.string.rating_request_review_title)
                                owner.binding?.headerSection?.footerTitle?.text =
                                    owner.getString(R.string.rating_request_review_desc)
                                owner.binding?.headerSection?.actionButton?.text =
                                    owner.getString(R.string.rating_request_review_button)
                                owner.binding?.titleView?.text = owner.getString(R.string.done)
                                // Index 2 requests an app review; setting a listener replaces the
                                // previous one, so if both this step and SHARE_DISCOVERY are in
                                // the stack, the later one owns the button.
                                owner.binding?.headerSection?.actionButton?.setOnClickListener(RatingClickListener(owner, 2))
                            }
                            RatingStepType.SHARE_DISCOVERY -> {
                                owner.binding?.headerSection?.root?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.actionButton?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.footerTitle?.visibility = View.VISIBLE
                                owner.binding?.headerSection?.footerSubtitle?.text =
                                    owner.getString(R.string.rating_share_title)
                                owner.binding?.headerSection?.footerTitle?.text =
                                    owner.getString(R.string.rating_share_desc)
                                owner.binding?.headerSection?.actionButton?.text =
                                    owner.getString(R.string.rating_share_button)
                                owner.binding?.titleView?.text = owner.getString(R.string.done)
                                // Index 3 starts the share flow.
                                owner.binding?.headerSection?.actionButton?.setOnClickListener(RatingClickListener(owner, 3))
                                owner.binding?.titleView?.text = owner.getString(R.string.done)
                            }
                            is RatingStep.CALENDAR -> {
                                val calendarContainer = owner.binding?.calendarContainer
                                if (calendarContainer != null) {
                                    calendarContainer.monthTitleText.setText(R.string.ratings_week_calendar_title)
                                    calendarContainer.root.visibility = View.VISIBLE
                                    // Unlike the enum steps, the calendar step carries its own
                                    // data.
                                    val calendarData = step.calendarData
                                    calendarContainer.subtitle.setTextOrGone(calendarData.subtitle)
                                    val dateRow = calendarContainer.dateRow
                                    // Each time a CALENDAR step is applied, dateRow is
                                    // initialized, given the items flow, and has its
                                    // collectionStarted flag cleared before startCollecting, in
                                    // that order.
                                    dateRow.initialize(owner.logger2, owner.getAppTheme(), owner.viewThemeProvider, owner.displayInfo)
                                    dateRow.dataSource = calendarData.itemsFlow
                                    dateRow.collectionStarted = false
                                    dateRow.startCollecting()
                                    dateRow.setListener(r1_2(1, calendarData, owner))
                                    calendarContainer.calendarTitle.setOnClickListener(
                                        CalendarClickListener(2, owner, calendarData)
                                    )
                                }
                            }
                        }
                    }
                    // A stack of three or more steps gets space_10x; a stack of one or two gets
                    // space_10x only on a short screen and space_0x otherwise. displayInfo must be
                    // a DeviceScreen, or the cast throws.
                    val bottomPadding = if (state.viewStack.size > 2) {
                        owner.resources.getDimensionPixelSize(R.dimen.space_10x)
                    } else {
                        if ((owner.displayInfo as DeviceScreen).isShortScreen) {
                            owner.resources.getDimensionPixelSize(R.dimen.space_10x)
                        } else {
                            owner.resources.getDimensionPixelSize(R.dimen.space_0x)
                        }
                    }
                    owner.binding?.footerSection?.root?.setMarginBottom(bottomPadding)

                    // Posting runs the runnable on a later pass of the UI thread's message queue,
                    // after this method has finished its view updates.
                    owner.binding?.scrollContainer?.post(OwnerRunnable(owner, 26))
                }
            }
            else -> {
                // Any index other than 0 to 2 dismisses on every emission, whatever the value,
                // null included.
                owner.dismiss()
            }
        }
    }
}
