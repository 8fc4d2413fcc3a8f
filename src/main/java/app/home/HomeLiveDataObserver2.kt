/*
 * Handles several live-data emissions for the home activity in one callable type, with the
 * behaviour picked by the mode given at construction. Mode 0 reports a failed in-app review
 * result. Modes 1 and 3 go through dispatchRequest, which asks for a review in mode 1 and
 * otherwise broadcasts a widget update. Mode 2 stores a login callback and starts sign-in, and any
 * other mode forwards the value to onActivityMovement. Each branch casts the value unchecked, so
 * the emitted type must match the mode.
 */
package app.home

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import app.deeplink.Destination as ActivityMovement
import auth.LoginError
import auth.LoginResult
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.widget.dailyquote.DailyQuoteWidgetProvider
import home.DestinationType as ActivityMovementType

// mode 0: in-app review result, 1: in-app review request, 2: Google login,
// 3: daily quote widget update, anything else: activity movement
class HomeLiveDataObserver2(
    private val activity: HomeActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    fun dispatchRequest() { when (mode) {
        1 -> with(activity) {
            logger.debug(TAG, "inAppReviewRequest LiveData received")
            // The result listener is a new instance in mode 0, so the review outcome returns
            // through invoke's mode 0 branch.
            inAppReview.requestReview(activity, HomeLiveDataObserver2(activity, 0))
        }
        else -> with(activity) {
            logger.debug(TAG, "updateDailyQuoteWidgetRequest LiveData received")
            // Collects the ids of every placed daily quote widget; the update broadcast with these
            // ids makes the provider refresh each one, and an empty array refreshes none.
            val ids = AppWidgetManager
                .getInstance(this)
                .getAppWidgetIds(
                    ComponentName(this, DailyQuoteWidgetProvider::class.java)
                )

            val update = Intent(this, DailyQuoteWidgetProvider::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

            sendBroadcast(update)
        }
    } }

    override operator fun invoke(value: Any?) { when (mode) {
        0 -> with(activity) {
            // A null or non-Boolean value throws here; only false is reported.
            if (!(value as Boolean)) {
                errorReporting.report("InAppReview - failed", null, false)
            }
        }
        1 -> dispatchRequest()
        2 -> with(activity) {
            @Suppress("UNCHECKED_CAST")
            val callback = value as ((LoginResult<Any?>) -> Unit)?

            logger.debug(TAG, "googleLoginLiveData received")

            if (callback == null) return@with

            // The callback is stored before sign-in starts, so it is in place before any result
            // can arrive.
            googleLoginListener = callback

            // With no client, the callback gets a LoginResult holding a LoginError right away, so
            // the caller is not left waiting.
            googleSignInClient
                .takeIf { it != null }
                ?.apply { startActivityForResult(signInIntent, 1) }
                ?: run {
                    logger.error(TAG, "googleSignInClient in NULL")
                    callback(
                        LoginResult(
                            error = LoginError(),
                        ),
                    )
                }
        }
        3 -> dispatchRequest()
        else -> with(activity) {
            val type = value as ActivityMovement?
            logger.debug(TAG, "activityMovementLiveData received - type: ${if (type != null) ActivityMovementType.MEDIA_PLAYER else null}")
            onActivityMovement(type, false)
        }
    } }

    companion object {
        const val TAG = "HomeLiveDataObserver2"
    }
}
