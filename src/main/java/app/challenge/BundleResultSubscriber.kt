/*
 * Receives the outcome of a bundle use case for a ChallengeViewModel and turns it into a call to
 * handleBundleResult: null when there is no error, otherwise an ErrorState built from the error's
 * message. The mode chosen at construction picks the log text. For any mode other than 0, an
 * error-free result also builds a share Coupon and posts it to the listener as a MainViewModel.
 * Emissions and stream failures both end in handleBundleResult, and completion does nothing.
 */
package app.challenge

import app.parcel.ScreenType
import app.home.MainViewModel
import state.ErrorState
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.result.MCResult
import app.session.ReferringPageInfo
import app.share2.Coupon
import com.daltetia.android.R
import content.model.ShareType

class BundleResultSubscriber(
    private val fragment: ChallengeViewModel,
    private val mode: Int
) : BaseObserver<MCResult>() {

    /**
     * Both branches delegate to handleResult, which does the mode split itself.
     */
    override fun onNext(result: MCResult) {
        when (mode) {
            0 -> handleResult(result)
            else -> handleResult(result)
        }
    }

    /**
     * A stream failure is passed to the view model through the same ErrorState type as a result
     * that carries an error; only the log text depends on mode.
     */
    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                fragment.logger.debug(ChallengeViewModel.TAG, "onError: ralroNiaUseCase results error received")
                fragment.handleBundleResult(
                    ErrorState(e.message)
                )
            }

            else -> {
                fragment.logger.debug(ChallengeViewModel.TAG, "onError: joinBundleUseCase results error received")
                fragment.handleBundleResult(
                    ErrorState(e.message)
                )
            }
        }
    }

    override fun onComplete() {
        // nothing
    }

    fun handleResult(result: MCResult) {
        when (mode) {
            0 -> {
                fragment.logger.debug(ChallengeViewModel.TAG, "onNext: ralroNiaUseCase success")
                // When result.error is null, null is passed; otherwise an ErrorState holds the
                // error's message.
                fragment.handleBundleResult(result.error?.let { ErrorState(it.message) })
            }

            else -> {
                fragment.logger.debug(ChallengeViewModel.TAG, "onNext: joinBundleUseCase success")
                val error = result.error?.let { ErrorState(it.message) }
                fragment.handleBundleResult(error)
                // The share coupon is built and posted only when the join result carried no error.
                if (error == null) {
                    // The cast throws ClassCastException when pageInfo.a is not a ScreenType.
                    val referringPage = (fragment.pageInfo.a as ScreenType).pageName
                    val referringPageInfo = ReferringPageInfo(
                        referringPage,
                        "CHALLENGE",
                        fragment.collectionId,
                        fragment.collectionId
                    )
                    val shareTitle =
                        fragment.stringResources.getFormattedString(R.string.challenge_share_title)
                    val shareDesc =
                        fragment.stringResources.getFormattedString(if (fragment.isSleepEvergreen()) R.string.challenge_share_desc_sleep else R.string.challenge_share_desc)
                    // Without a bundle, entityId is empty and targetScreen is null. If masterCommListener
                    // is null nothing is posted; any non-null value that is not a MainViewModel
                    // throws ClassCastException.
                    val coupon = Coupon(
                        entityId = fragment.bundle?.entityId.orEmpty(),
                        level = ShareType.SHARE_OUTGOING,
                        contentType = ShareType.CHALLENGE,
                        targetScreen = fragment.bundle?.id,
                        recommendedReferringPage = referringPage,
                        recommendedReferringRawValue = referringPageInfo.referringRawValue,
                        recommendedReferringItemId = referringPageInfo.referringItemId,
                        referringCollectionId = fragment.collectionId,
                        title = shareTitle,
                        desc = shareDesc,
                        trackingSource = "share_modal.challenge"
                    )
                    (fragment.masterCommListener as MainViewModel?)?.let { model ->
                        model.postShareIncoming(coupon, true)
                    }
                }
            }
        }
    }
}
