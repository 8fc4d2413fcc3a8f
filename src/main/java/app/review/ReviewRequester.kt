/*
 * Asks Google Play's in-app review API to show a review prompt and reports the outcome through a
 * callback. requestReviewFlow first fetches the ReviewInfo. If that succeeds, launchReviewFlow
 * runs on the given activity and the listener gets true once that flow completes. If it fails, the
 * listener gets false and the exception goes to the crash reporter.
 */
package app.review

import android.content.Context
import app.base.BaseActivity
import app.reporting.CrashReporter
import com.google.android.play.core.review.ReviewManager as InAppReviewManager
import com.google.android.play.core.review.ReviewManagerFactory as InAppReviewManagerFactory
import logging.Logger2

class ReviewRequester(
    context: Context,
    val logger: Logger2,
    val errorReporting: CrashReporter
) {

    /**
     * Created on first use, from the context given at construction.
     */
    private val reviewManager: InAppReviewManager by lazy { InAppReviewManagerFactory.create(context) }

    fun requestReview(activity: BaseActivity<*, *>, listener: (success: Boolean) -> Unit) {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {

                val reviewInfo = task.result

                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)

                // The launch task's own result is never checked, so true means only that the flow
                // finished.
                flow.addOnCompleteListener {
                    listener(true)
                }
            } else {
                listener(false)
                // The listener is called before the exception is reported, and nothing is reported
                // if the exception is null.
                task.exception?.let { errorReporting.reportException(it) }
            }
        }
    }
}
