/*
 * Hosts the media player screen and routes its view model's LiveData events to handlers that each
 * build a new MediaPlayerObserver with a fixed kind number and pass it the event value. On first
 * creation it reads the intent extras and posts the playlist player, the single player or, when
 * neither extra is present, a message. It then connects BillingManager to both the activity
 * lifecycle and the view model. Back presses go to the fragments, then the view model, then the
 * default handling. Memory callbacks trim images only when a feature flag allows it.
 */
package com.daltetia.android.screen.mediaplayerlandscape

import app.format.AnalyticsHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.barcode.BarcodeUtils
import app.base.BaseActivity
import databinding.ActivityMediaPlayerBinding
import app.billing.BillingManager
import com.bumptech.glide.Glide
import com.daltetia.android.R
import display.DisplayInfo
import app.wrap.StringResources as Delegate
import app.mediaplayer.observers.MediaPlayerObserver
import app.mediaplayer.observers.connectCoroutine
import app.mediaplayer.observers.MainViewModel
import app.model3.Collection2
import app.model3.Playback
import home.NavigationCommand as FragmentRequest
import kotlinx.coroutines.launch
import app.reporting.CrashReporter
import app.review.ReviewRequester
import app.listener2.ScreenType
import app.theme2.Theme
import app.sharing.BackPressHandler
import javax.inject.Inject

class MediaPlayerActivity : BaseActivity<MainViewModel, ActivityMediaPlayerBinding>() {

    companion object {
        val NO_RESULT_CODE = 0
    }

    val TAG = "MediaPlayerActivity"

    /** The alert showing, cancelled before another shows or the activity finishes. */
    var alertDialog: android.app.Dialog? = null

    // The view model's events, each handed to the observer of its payload's kind.
    private fun onFindOrRestore(value: Any?) = MediaPlayerObserver(this, 6).invoke(value)
    private fun onNavigateToDeepLink(value: Any?) = MediaPlayerObserver(this, 7).invoke(value)
    private fun onBanner(value: Any?) = MediaPlayerObserver(this, 8).invoke(value)
    private fun onDismiss(value: Any?) = MediaPlayerObserver(this, 9).invoke(value)
    private fun onOpenInBrowser(value: Any?) = MediaPlayerObserver(this, 10).invoke(value)
    /**
     * Uses kind 2, as onNewShareData does, so intent events and share data events reach the same
     * observer kind; likewise onNavigateToDeepLink and onSetResult both use kind 7.
     */
    private fun onLaunchShareIntent(value: Any?) = MediaPlayerObserver(this, 2).invoke(value)
    private fun onShowMessage(value: Any?) = MediaPlayerObserver(this, 12).invoke(value)
    private fun onNewShare(value: Any?) = MediaPlayerObserver(this, 13).invoke(value)
    private fun onCreateQuoteImage(value: Any?) = MediaPlayerObserver(this, 14).invoke(value)
    private fun onLoadMedia(value: Any?) = MediaPlayerObserver(this, 0).invoke(value)
    private fun onProgressChanged(value: Any?) = MediaPlayerObserver(this, 1).invoke(value)
    private fun onNewShareData(value: Any?) = MediaPlayerObserver(this, 2).invoke(value)
    private fun onSetResult(value: Any?) = MediaPlayerObserver(this, 7).invoke(value)
    private fun onShowModal(value: Any?) = MediaPlayerObserver(this, 5).invoke(value)
    private fun onRequestReview(value: Any?) = MediaPlayerObserver(this, 4).invoke(value)

    @Inject
    lateinit var dispatchingInjector: ReviewRequester

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var errorReporting: CrashReporter

    @Inject
    lateinit var displayInfo: DisplayInfo

    @Inject
    lateinit var delegate: Delegate

    // Handed back to the caller when the activity finishes
    var resultIntent: Intent? = null

    /**
     * The theme is ignored, so every theme inflates the same layout.
     */
    override fun getLayoutId(theme: Theme) = R.layout.activity_media_player
    override fun getViewModelClass() = MainViewModel::class.java


    /**
     * setResult must come before super.finish() for the result to be delivered; resultIntent may
     * still be null, giving RESULT_OK with no data.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
        // Quick exit animation
        overridePendingTransition(R.anim.delay, R.anim.slide_out_to_bottom)
    }

    /**
     * Every BackPressHandler fragment is called, even after an earlier one returns true, and only
     * the last answer is kept. For example, if the handlers return true and then false, inProgress
     * ends up false and the view model is still asked.
     */
    override fun onBackPressed() {
        var inProgress = false

        // The last fragment that handles back presses decides
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is BackPressHandler) {
                inProgress = fragment.onBackPressed()
            }
        }

        // If no fragment handled it, let the view model try before the default behaviour
        if (!inProgress) {
            // The default back behaviour runs only when the view model also returns false.
            if (!viewModel.handleBackPressed())
                super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe Activity UI-specific data, especially any cross-fragment events
        viewModel.reserveEvent.observe(this, Observer(::onFindOrRestore))
        viewModel.deepLinkEvent.observe(this, Observer(::onNavigateToDeepLink))
        viewModel.bannerState.observe(this, Observer(::onBanner))
        viewModel.dismissEvent.observe(this, Observer(::onDismiss))
        viewModel.openUrlEvent.observe(this, Observer(::onOpenInBrowser))
        viewModel.intentEvent.observe(this, Observer(::onLaunchShareIntent))
        viewModel.messageEvent.observe(this, Observer(::onShowMessage))
        viewModel.shareResultEvent.observe(this, Observer(::onNewShare))
        viewModel.quoteImageEvent.observe(this, Observer(::onCreateQuoteImage))
        viewModel.loadingEvent.observe(this, Observer(::onLoadMedia))
        viewModel.progressEvent.observe(this, Observer(::onProgressChanged))
        viewModel.shareDataEvent.observe(this, Observer(::onNewShareData))
        viewModel.resultEvent.observe(this, Observer(::onSetResult))
        viewModel.dialogEvent.observe(this, Observer(::onShowModal))
        viewModel.inAppReviewRequest.observe(this, Observer(::onRequestReview))

        // On recreation the fragment manager restores the fragments already shown, so a player is
        // posted only on first creation.
        if (savedInstanceState == null) {
            val playback = intent.extras?.getParcelable<Playback>("key_playback")
            val playlist = intent.extras?.getParcelable<Collection2>("key_playlist")
            // This is null only when the intent has no extras; a missing key in present extras
            // gives false. The "?: false" below covers both cases.
            val reorderToFront = intent.extras?.getBoolean("reorder_to_front")

            viewModel.run {
                // The view model itself becomes its UI billing handler's listener.
                this.uiBillingHandler.billingListener = this
                // Load the playlist player if a playlist was passed
                val didLoadPlaylist: Unit? = playlist?.let { safePlaylist ->
                    postFragment(
                        FragmentRequest(
                            ScreenType.PLAYLIST_PLAYER,
                            true,
                            MainViewModel::class.java,
                            false,
                            null,
                            500
                        ),
                        mapOf("playlist" to safePlaylist, "reorder_to_front" to (reorderToFront ?: false)),
                        true
                    )
                }
                // Load regular single player
                didLoadPlaylist ?: playback?.let { safePlayback ->
                    postFragment(
                        FragmentRequest(
                            ScreenType.PLAYER,
                            true,
                            MainViewModel::class.java,
                            false,
                            null,
                            500
                        ),
                        mapOf("playback" to safePlayback, "reorder_to_front" to (reorderToFront ?: false)),
                        true
                    )
                } ?: showMessage(null)
            }
        }

        // BillingManager follows the activity lifecycle through the observer added below, and is
        // also handed to the view model for its own use.
        billingManager.initialize(this)
        lifecycle.addObserver(billingManager)
        viewModel.run {
            billing = billingManager
            // Launched in viewModelScope, so the coroutine is cancelled when the view model is
            // cleared, not when this activity is destroyed.
            viewModelScope.launch { connectCoroutine(billingManager) }
        }

        // An empty builder detects nothing, so this replaces any earlier VM policy for the whole
        // process and turns its checks off.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        BarcodeUtils.setUp(this)

        logger.log(tag!!, "screenWidthDP: ${displayInfo.widthDp}; screenHeightDP: ${displayInfo.heightDp}; screenSize: ${displayInfo.diagonalInches}")
    }

    /**
     * The whole handling depends on the memory-callback flag, and the analytics event additionally
     * needs the logging flag. super.onLowMemory() runs in every case.
     */
    override fun onLowMemory() {
        viewModel.run {
            if (featureFlags.isHandleMemoryCallbacks()) {
                logger.log(tag!!, "onLowMemory")
                if (featureFlags.isLogMemoryCallbacks())
                    AnalyticsHelper.trackEvent(errorReporting, "onLowMemory")

                imageLoader.runOnMainThread()
            }
        }
        super.onLowMemory()
    }

    /**
     * The level from the system is passed unchanged both to analytics and to Glide.
     */
    override fun onTrimMemory(level: Int) {
        viewModel.run {
            if (featureFlags.isHandleMemoryCallbacks()) {
                logger.log(tag!!, "onTrimMemory - level: $level")
                if (featureFlags.isLogMemoryCallbacks())
                    AnalyticsHelper.trackEvent(
                        errorReporting,
                        "onTrimMemory",
                        mapOf("level" to level)
                    )

                // Trim the image memory on the main thread
                val context: Context = imageLoader.applicationContext
                // Posting queues the trim to run after this callback returns, on the main looper,
                // using Glide's instance for the image loader's application context.
                Handler(Looper.getMainLooper()).post { Glide.get(context).trimMemory(level) }
            }
        }
        super.onTrimMemory(level)
    }
}
