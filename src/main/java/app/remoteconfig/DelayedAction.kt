/*
 * Bundles several delayed callbacks into one TimerTask, chosen by kind, with target and argument
 * cast to the types each kind expects. Kind 0 is the remote config timeout scheduled by
 * RemoteConfigManager.fetchAndActivate. Kinds 1 and 2 act on media player fragments that are still
 * showing their loading state. Any other kind publishes a daily quote to SplashViewModel. run
 * executes on the Timer's background thread, so UI work is handed over to the main thread.
 */
package app.remoteconfig

import androidx.appcompat.widget.k_2
import app.databinding.MainFeedBinding
import app.databinding.MediaPlayerBinding2 as MediaPlayerBinding
import app.format.AnalyticsHelper
import app.model3.Quote
import app.splash.ContentDelegate
import app.splash.SplashViewModel
import app.featureflags.FeatureFlagsListener as DelegateBase
import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import player.MediaPlayerFragment
import player.MediaPlaylistPlayerFragment
import ui.AnalyticsEvent

/**
 * kind must agree with the runtime types of target and argument, or the casts in run throw
 * ClassCastException.
 */
class DelayedAction(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any?
) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val remoteConfigManager = target as RemoteConfigManager
                remoteConfigManager.logger.log(
                    "MCFirebaseFeatureFlags",
                    "fetchAndActivate - timer - isLoadCompleted: ${remoteConfigManager.loadCompleted}; isTimerDone: ${remoteConfigManager.timerDone}"
                )

                // loading did not finish in time: let the delegate go on without it
                if (!remoteConfigManager.loadCompleted) {
                    // A ContentDelegate continues directly, and any other non-null listener is
                    // posted to the main looper. A null delegate only marks the timer as done.
                    val delegate = argument as DelegateBase?
                    if (delegate is ContentDelegate) {
                        val contentDelegate = delegate as ContentDelegate
                        when (contentDelegate.kind) {
                            // A delegate of kind 0 has a SplashViewModel as target, which
                            // continues startup; any other kind calls proceed.
                            0 -> SplashViewModel.continueStartup(contentDelegate.target as SplashViewModel)
                            else -> contentDelegate.proceed()
                        }
                    } else if (delegate != null) {
                        // Any other listener gets its check now, on the defaults, on the UI thread.
                        Handler(Looper.getMainLooper()).post { delegate.checkMinVersion() }
                    }
                    // Set only while loading is still pending. The completion listener in
                    // RemoteConfigManager then returns early instead of notifying the delegate a
                    // second time.
                    remoteConfigManager.timerDone = true
                }
            }

            1 -> {
                val fragment = target as MediaPlayerFragment
                // Skipped if loading already finished. If the fragment has no activity, nothing is
                // posted.
                if (fragment.loadingVisible) {
                    fragment.activity?.runOnUiThread( k_2(fragment, argument as MediaPlayerBinding, 23) )
                }
            }

            2 -> {
                val fragment = target as MediaPlaylistPlayerFragment
                if (fragment.loadingVisible) {
                    fragment.activity?.runOnUiThread( k_2(fragment, argument as MainFeedBinding, 24) )
                }
            }

            else -> {
                val viewModel = target as SplashViewModel
                viewModel.dailyQuote.k( argument as Quote )

                AnalyticsHelper.trackEvent(viewModel.analytics,
                    AnalyticsEvent.DAILY_QUOTE_DISPLAYED,
                    ConcurrentHashMap<String, String>().apply {
                        // The same argument is read again for its quoteId, which is the only
                        // parameter sent with the event.
                        this["quote_id"] = (argument as Quote).quoteId
                    }
                )

            }
        }
    }

}
