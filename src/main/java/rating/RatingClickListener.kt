/*
 * Routes the rating sheet's button clicks to RatingViewModel, and the constructor index picks one
 * of four handlers: skip or done, low-rating survey, app review request, or share. Each branch
 * reads the owner's view model and reports the click through trackSingleEvent with the button's
 * label. The first three branches also clear selectedRating. The owner's view model must be a
 * RatingViewModel, or the cast throws.
 */
package rating

import adapters.FunctionAdapter
import android.view.View
import com.daltetia.android.R
import functions.OwnerFunction
import ui.AnalyticsEvent

// One class for several of the fragment's click handlers; index selects which one this is.
internal class RatingClickListener(
    val owner: RatingBottomSheetFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val viewModel = owner.viewModel as RatingViewModel
                val text = owner.binding?.titleView?.text.toString()
                viewModel.selectedRating = null
                // The action comes from the title's current text, which RatingObserver sets to
                // skip during star steps and to done after a message step; for example, a click
                // after LOW_RATING_MESSAGE matches done and logs "done", and any other text logs
                // "skip".
                val action = if (text == viewModel.stringResources.getString(arrayOf(), R.string.done)) {
                    "done"
                } else {
                    "skip"
                }
                viewModel.trackSingleEvent(action, text)
            }
            1 -> {
                val viewModel = owner.viewModel as RatingViewModel
                val ratedItem = viewModel.view?.ratingHost()?.ratedItems()?.getOrNull(0)
                val profile = viewModel.userRepository.currentUser()?.profile
                val stringResources = viewModel.stringResources
                if (ratedItem != null && profile != null) {
                    // The five arguments fill the rating_survey format string in this order, so
                    // reordering them moves values between placeholders; the survey opens only
                    // when both the first rated item and the profile exist.
                    val surveyUrl = stringResources.getString(
                        arrayOf(
                            profile.userId,
                            profile.email,
                            ratedItem.id,
                            ratedItem.type.name,
                            ratedItem.title
                        ),
                        R.string.rating_survey
                    )
                    viewModel.view?.openSurvey(surveyUrl)
                }
                // Clearing and tracking run even when no survey was opened.
                viewModel.selectedRating = null
                viewModel.trackSingleEvent(
                    "rating.survey",
                    stringResources.getString(arrayOf(), R.string.low_rating_button)
                )
            }
            2 -> {
                val viewModel = owner.viewModel as RatingViewModel
                val view = viewModel.view
                if (view != null) {
                    val host = view.ratingHost()
                    // The preference is written only when the host reports no earlier review
                    // request, but requestReview below is still called on every click.
                    if (host != null && !host.hasRequestedReview()) {
                        viewModel.rateSinglesUseCase.store.setHasRequestedAppReviewPreviously(true)
                    }
                }
                viewModel.view?.requestReview()
                viewModel.selectedRating = null
                viewModel.trackRatingEvents(AnalyticsEvent.REVIEW_TRIGGERED, null)
                viewModel.trackSingleEvent(
                    "rating.review",
                    viewModel.stringResources.getString(arrayOf(), R.string.rating_request_review_button)
                )
            }
            else -> {
                val viewModel = owner.viewModel as RatingViewModel
                // The listener is first invoked with false and then handed, wrapped, to
                // startShareFlow.
                val buttonEnableListener = OwnerFunction(owner, 2)
                buttonEnableListener.invoke(false)
                viewModel.view?.ratingHost()?.startShareFlow(FunctionAdapter(buttonEnableListener, 17))
                viewModel.trackSingleEvent(
                    "rating.share",
                    viewModel.stringResources.getString(arrayOf(), R.string.rating_share_button)
                )
            }
        }
    }
}
