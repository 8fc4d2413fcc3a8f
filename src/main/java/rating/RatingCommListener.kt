package rating

import app.rating.RatedItem
import app.rating.RatingRepository
import app.session.ReferringPageInfo
import app.sharing.BaseShareParams
import content.model.ShareType

/**
 * The host the rating sheet reports to (its master view model): the home host, or the player's
 * host when the sheet shows over the player after playback. It keeps the rating asked for and
 * runs what the sheet's answers lead to: the survey, the store review, the share of what was
 * rated.
 */
interface RatingCommListener {

    /** The rating asked for (the played content's callback); null when none was asked for. */
    val ratingCallback: RatingRepository?

    /** Whether the store review was asked for in this session. */
    fun hasRequestedReview(): Boolean

    /** Asks for the store's in-app review. */
    fun requestReview()

    /** Opens the rating survey at [url]. */
    fun openSurvey(url: String)

    fun openDeepLink(deepLink: String)

    /** Shares what [params] names (the host creates its link and hands it to the share sheet). */
    fun onShareRequested(params: BaseShareParams)

    /** Whether the onboarding screens show (the rating is then part of the onboarding). */
    fun isInOnBoardingFlow(): Boolean = false

    /** The host of the rating: the host itself (its rated items, review state and share). */
    fun ratingHost(): RatingCommListener = this

    /** The rating the host holds (its content is what is rated), if any. */
    fun getRatingContent(): RatingRepository? = ratingCallback

    /** The content just played that the rating is for (from the rating callback), as the survey names it. */
    fun ratedItems(): List<RatedItem> =
        ratingCallback?.getRatedSingles().orEmpty().map { RatedItem(it.contentId, it.contentType, it.contentTitle) }

    /** The highest rating was given: the app review is asked for, unless it was asked for in this session. */
    fun onHighestRating() {
        if (!hasRequestedReview()) requestReview()
    }

    /**
     * Shares the rated content (the first rated single); [listener] is told true once the share is made, or
     * at once when there is nothing to share.
     */
    fun startShareFlow(listener: (Boolean) -> Unit) {
        val single = ratingCallback?.getRatedSingles()?.firstOrNull()
        if (single == null) {
            listener(true)
            return
        }
        onShareRequested(
            BaseShareParams(
                ShareType.SINGLE, single.contentId, false, ReferringPageInfo(""),
                shareSuccessListener = { listener(true) }, variantLabel = null, upgradeTo = null,
            )
        )
    }
}
