/*
 * Handles a star selection by updating the fragment's RatingViewModel. It records the rating,
 * sends it for the rated content items and tracks analytics. Then it either emits a loading event
 * during onboarding, or pushes a message step chosen by star count and republishes the navigation
 * state.
 */
package rating

import app.analytics2.RatingStepType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rating2.OnRatingSelectedListener
import app.batch.IdBatch
import ui.AnalyticsEvent

internal class RatingSelectionListener(private val fragment: RatingBottomSheetFragment) :
    OnRatingSelectedListener {

    override fun onStarRatingSet(stars: Int) {
        fragment.viewModel.run {
            logger.log(
                RatingViewModel.TAG,
                "onStarRatingSet - stars: $stars; isInOnBoardingFlow: ${forYouView?.isInOnBoardingFlow()}"
            )

            selectedRating = stars

            // Skipped when forYouView, its rating content or its items are null. The call runs in
            // a launched coroutine, so the steps below do not wait for it.
            forYouView?.getRatingContent()?.getItems()?.let { ratedItems ->
                viewModelScope.launch {

                    rateSinglesUseCase.execute(
                        IdBatch(
                            stars,
                            ids = ratedItems.map { it.contentId }
                        )
                    )
                }
            }

            trackRatingEvents(AnalyticsEvent.SINGLE_RATED, stars)

            val currentSession = navigationState
            // A null forYouView counts as not onboarding.
            val isInOnBoardingFlow = forYouView?.isInOnBoardingFlow() == true
            // During onboarding only loadingEvent is emitted: no step is pushed and
            // ratingEnabledEvent and sessionLiveData are left unchanged.
            if (isInOnBoardingFlow) {
                loadingEvent.k(null)
            } else {
                // Example: 2 stars pushes LOW_RATING_MESSAGE, and 5 pushes HIGH_RATING_MESSAGE and
                // calls onHighestRating. Any other count, such as 0, pushes nothing, yet the two
                // emits below still run.
                when (stars) {
                    1, 2 -> {
                        currentSession?.viewStack?.push(RatingStepType.LOW_RATING_MESSAGE)
                    }
                    3 -> {
                        currentSession?.viewStack?.push(RatingStepType.MODERATE_RATING_MESSAGE)
                    }
                    4 -> {
                        currentSession?.viewStack?.push(RatingStepType.HIGH_RATING_MESSAGE)
                    }
                    5 -> {
                        currentSession?.viewStack?.push(RatingStepType.HIGH_RATING_MESSAGE)
                        forYouView?.onHighestRating()
                    }
                }
                ratingEnabledEvent.k(false)
                sessionLiveData.k(navigationState)
            }
        }

    }
}
