/*
 * One observer type handles the three LiveData streams the splash fragment watches, and the kind
 * chosen by the fragment selects the behaviour. Kind 0 shows or hides the update dialog's button
 * frame and attaches or removes its click handler. Kind 1 reveals the overlay, with the title and
 * thumbnail sliding in. Any other kind wires up the intro video and starts it. Each kind casts the
 * event to its own type and ignores null. All views are reached through the host's binding, cast
 * to VideoCardBinding2.
 */
package app.splash

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.VideoView
import androidx.lifecycle.Observer
import app.databinding.VideoCardBinding2
import app.home.HomeMediaInfoListener
import app.home.LoopingPreparedListener
import logging.Logger2 as AppLogger
import app.media.MediaSources
import app.reporting.CrashReporter
import com.daltetia.android.R

// kind: 0 = update prompt toggle, 1 = overlay reveal, else = intro video start
class SplashObserver(
    private val host: SplashScreenFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (this.kind) {
            0 -> {
                // A non-null value that is not a Boolean makes this cast throw.
                val showButton = obj as Boolean?
                if (showButton != null) {
                    // While an update is required, the included upgrade dialog shows and its
                    // button opens the update (kind 3 takes the else branch). Hiding the dialog
                    // removes that listener.
                    if (showButton) {
                        val button = (host.binding as VideoCardBinding2).videoHolder.buttonFrame
                        // 0 is View.VISIBLE.
                        val visible = 0
                        button.setVisibility(visible)
                        (host.binding as VideoCardBinding2).videoHolder.button.setOnClickListener(SplashClickHandler(host, 3))
                    } else {
                        // 8 is View.GONE. Clearing the listener as well means a hidden button
                        // cannot still start an update.
                        val gone = 8
                        (host.binding as VideoCardBinding2).videoHolder.buttonFrame.setVisibility(gone)
                        (host.binding as VideoCardBinding2).videoHolder.button.setOnClickListener(null)
                    }
                }
            }
            1 -> {
                // The visibility check makes the reveal run once: a repeated event while the
                // overlay is already visible does nothing.
                val show = obj as Unit?
                if (show != null && (host.binding as VideoCardBinding2).overlay.getVisibility() != View.VISIBLE) {
                    (host.binding as VideoCardBinding2).subtitleText.setVisibility(8)
                    (host.binding as VideoCardBinding2).overlay.setVisibility(View.VISIBLE)
                    // This single fade from 0 to 1 over 400 ms is added to both animation sets
                    // below, so the title and thumbnail fade together.
                    val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
                    alphaAnimation.setDuration(400L)
                    (host.binding as VideoCardBinding2).titleText.setVisibility(View.VISIBLE)
                    // The title slides down from 100 px above its place (y goes from -100 to 0)
                    // while it fades in.
                    val translateAnimation: Animation = TranslateAnimation(0.0f, 0.0f, -100.0f, 0.0f)
                    translateAnimation.setDuration(400L)
                    // Passing true makes the set's children share the set's interpolator.
                    val animationSet = AnimationSet(true)
                    animationSet.addAnimation(translateAnimation)
                    animationSet.addAnimation(alphaAnimation)
                    (host.binding as VideoCardBinding2).titleText.startAnimation(animationSet)
                    (host.binding as VideoCardBinding2).thumbnail.setVisibility(View.VISIBLE)
                    // The thumbnail mirrors the title, rising from 100 px below its place.
                    val translateAnimation2: Animation = TranslateAnimation(0.0f, 0.0f, 100.0f, 0.0f)
                    translateAnimation2.setDuration(400L)
                    val animationSet2 = AnimationSet(true)
                    animationSet2.addAnimation(translateAnimation2)
                    animationSet2.addAnimation(alphaAnimation)
                    (host.binding as VideoCardBinding2).thumbnail.startAnimation(animationSet2)
                }
            }
            else -> {
                val show2 = obj as Unit?
                if (show2 != null) {
                    val j3 = host.binding as VideoCardBinding2
                    // The prepared and info listeners are set before the URI, so they are already
                    // attached when the video view starts preparing the new source.
                    val g = LoopingPreparedListener(1)
                    val p01: VideoView = j3.videoView
                    p01.setOnPreparedListener(g)
                    p01.setOnInfoListener(HomeMediaInfoListener(host, 1))
                    // With a null context no URI is set, but start() below is still called.
                    val context: Context? = p01.getContext()
                    if (context != null) {
                        // If resolving or setting the URI throws IllegalStateException, the icon
                        // is shown, the error is reported with its stack trace and also logged,
                        // and start() still runs afterwards.
                        try {
                            val uri: Uri = MediaSources.onboardingVideoUri(
                                R.raw.onboarding_607x1080,
                                context
                            )
                            p01.setVideoURI(uri)
                        } catch (e1: IllegalStateException) {
                            (host.binding as VideoCardBinding2).icon.setVisibility(View.VISIBLE)
                            val reportError: CrashReporter = host.errorReporting
                            val stackTrace: Array<StackTraceElement> = e1.getStackTrace()
                            reportError.reportError("CAUGHT - Fragment-IllegalStateException", mapOf(Pair("stackTrace", stackTrace)), false)
                            (host.logger as AppLogger).error("SplashScreenFragment", "IllegalStateException: while playing Video", e1)
                        }
                    }
                    (host.binding as VideoCardBinding2).videoView.start()
                }
            }
        }
    }
}
