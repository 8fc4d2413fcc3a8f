/*
 * Runs the home screen. On a first start it shows a splash with a looping video over a landing
 * page, then connects the home view model to its collaborators: player manager, share handler,
 * deep link handler, navigation helper, network manager and billing. It observes the view model's
 * LiveData streams, many of them through HomeLiveDataObserver cases. Back presses reach the
 * fragments first and then the view model, and the fragment on top of the back stack decides
 * whether the bottom navigation shows. The media player opens as a separate activity for a result,
 * with request code 1 or 2, and that result returns through onActivityResult. Launch, push, widget
 * and link intents become one JSON deep link for the view model. A theme change sets the night
 * mode and flags the configuration change it causes, so that change is not taken as a new device
 * type.
 */
package com.daltetia.android.screen.home

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.TextureView
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import thememodes.ThemeType

import app.sharing.BackPressHandler

import app.base.BaseActivity

import app.billing.BillingManager

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import app.input.GoogleSignupLoginInput
import app.login.LoginErrorType
import app.result.ActionKind
import app.result.MCResult
import app.sharing.AccessTokenParams
import app.sharing.FacebookLoginParams
import app.signin.SignInFragmentBase
import auth.LoginError
import auth.LoginResult
import com.daltetia.android.R
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity

import databinding.ActivityHomeBinding

import display.DisplayInfo
import extensions.showAlert

import app.reporting.CrashReporter as ErrorReporting

import events.EventSubscriber

import viewutil.ViewMargins

import app.deeplink.Destination
import home.DestinationType
import app.home.FragmentTag
import app.home.HomeLiveDataObserver
import app.home.HomeLiveDataObserver2
import app.dispatch2.TaggedDispatcher
import app.home.LifecycleTabsCollector
import app.provider.FunctionObserver
import home.HomeTabClickListener
import app.home.MainViewModel as HomeViewModel
import home.NavigationCommand
import app.home.NavigationScreen as Screen

import android.app.Dialog as n_2

import java.util.ArrayDeque

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import storage.PlayerScreen as MediaPlayerFragment

import app.features.FeatureFlags as MemoryMonitor

import navigation.NavigationHelper
import navigation.RootDestination

import app.network.NetworkConnectivityManager
import app.analytics.media.TrackActionStatus

import org.json.JSONObject

import app.model3.Playback
import app.model3.Collection2 as Playlist

import player.PlayerManager

import playerservice.PlayerServiceController

import promo.PromoCampaign

import app.home.PlanType as HomeSection

import session.SessionProvider

import share.HandleShareIncoming
import share.ShareHandler
import share.ShowShareIncoming

import spans.SpanUtils

import app.splash.SplashViewModel as SplashScreenViewModel

import app.theme2.Theme
import theme.ThemeDecisionManager

import ui.ScreenUtils

import resources.ResourceUris as UriUtils

import app.contract.Measured as TabsTheme

/**
 * The activity also registers as a TextureView surface listener, whose callbacks only log or do
 * nothing; viewModel, binding, logger and navigator come from SignInFragmentBase.
 */
@Suppress("TooManyFunctions")
class HomeActivity : SignInFragmentBase<HomeViewModel, ActivityHomeBinding>(), TextureView.SurfaceTextureListener {
    /**
     * onCreate makes the view model this helper's navigator, so the landing page buttons that call
     * navigateTo reach the view model.
     */
    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var inAppReview: app.review.ReviewRequester

    /**
     * onCreate initializes it with this activity, adds it as a lifecycle observer and hands it to
     * the view model as billingPlatform, in that order.
     */
    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Used only when the splash video cannot be set up.
     */
    @Inject
    lateinit var errorReporting: ErrorReporting

    /**
     * onCreate adds two listeners: TrackActionStatus case 1 for this activity and case 2 for the
     * view model, calling updateListeners after each add.
     */
    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    /**
     * Any device that is not a tablet is locked to portrait in onCreate.
     */
    @Inject
    lateinit var displayInfo: DisplayInfo

    /**
     * Assigned in every onCreate before it is used, so onResume can read it.
     */
    lateinit var splashScreenViewModel: SplashScreenViewModel
    /**
     * Holds the dialog from errorDialog; onStop cancels it and clears it only when finishOnStop is
     * set.
     */
    var dialog: n_2? = null

    /**
     * applyTheme sets this to true when it changes the night mode, and the next
     * onConfigurationChanged resets it. A theme switch therefore absorbs exactly one configuration
     * change: switch, change one is ignored and resets the flag, change two is reported as a
     * device change.
     */
    @Volatile
    private var ignoreConfigurationChange: Boolean = false
    /**
     * When true, the next onStop cancels the dialog and finishes the activity. It is reset to
     * false after every onStop, whatever its value was.
     */
    var finishOnStop: Boolean = false
    var pendingFlag: Boolean = false

    /** The Facebook login's callback, kept while the login runs (HomeLiveDataObserver 14); the login's result reaches it. */
    var listener: ((LoginResult<FacebookLoginParams>) -> Unit)? = null
        set(value) {
            // Setting this listener also replaces the base class's loginCallback with a wrapper
            // that turns the raw MCResult into a LoginResult whose data is the success cast to
            // FacebookLoginParams. A null clears loginCallback. Setting googleLoginListener later
            // overwrites the same callback, so only the last login set up receives results.
            field = value
            loginCallback = value?.let { callback -> { result -> callback(loginResult(result, result.success as FacebookLoginParams?)) } }
        }

    /** The Google login's callback, kept while the sign-in runs (HomeLiveDataObserver2 mode 2); the sign-in's result reaches it. */
    var googleLoginListener: ((LoginResult<Any?>) -> Unit)? = null
        set(value) {
            // The success is read as AccessTokenParams and only its accessToken is passed on,
            // wrapped in GoogleSignupLoginInput. A null success gives null data, and the error is
            // carried as loginResult maps it.
            field = value
            loginCallback = value?.let { callback ->
                { result -> callback(loginResult(result, (result.success as AccessTokenParams?)?.let { GoogleSignupLoginInput(it.accessToken) })) }
            }
        }

    /** A sign-in's [result] as the login screens read it: [data], or its error (cancelled when the user closed it). */
    private fun <T> loginResult(result: MCResult, data: T?) = LoginResult(
        data,
        result.error?.let { LoginError(if (it.code == ActionKind.CANCELLED) LoginErrorType.CANCELLED else LoginErrorType.UNKNOWN) },
    )

    /**
     * Built with this activity when the activity is constructed, and handed to the bottom
     * navigation in onCreate.
     */
    private val tabClickListener = HomeTabClickListener(this)

    /**
     * The theme is ignored: every theme uses the same layout.
     */
    override fun getLayoutId(theme: Theme) = R.layout.activity_home
    override fun getViewModelClass() = HomeViewModel::class.java

    /**
     * The base theme is applied first, then the night mode (unless the Sleep tab is current), then
     * the bottom navigation theme and the content background.
     */
    override fun applyTheme(theme: Theme, themeType: ThemeType) {
        super.applyTheme(theme, themeType)

        // While the current tab is SLEEP, neither the night mode nor the flag changes, so a later
        // configuration change is reported as a device change.
        if (HomeSection.SLEEP != viewModel.getCurrentTab()) {
            // The configuration change caused by the night mode switch is not handled as a device change
            ignoreConfigurationChange = true

            // This depends on the declaration order of ThemeType. For example, ordinal 2 maps to
            // MODE_NIGHT_YES. Any ordinal above 2 throws instead of falling back.
            val nightMode = when (themeType.ordinal) {
                0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> throw NoWhenBranchMatchedException()
            }
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }

        binding.bottomNavigation.applyTheme(theme, themeType)

        // The tabs theme is cast to the Measured contract, and getMinimum supplies the color
        // resource id that ContextCompat.getColor resolves.
        val tabsTheme = viewThemeProvider.getViewTheme(TabsTheme::class.java, theme) as TabsTheme
        binding.contentRoot.setBackgroundColor(ContextCompat.getColor(this, tabsTheme.getMinimum()))
    }

    /**
     * Scans the fragments currently added, in order, and returns the first whose tag equals the
     * enum constant's name. It returns null when none matches, including when no fragments are
     * added.
     */
    fun findFragmentByTag(tag: FragmentTag): Fragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.tag == tag.name) {
                return fragment
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.debug(TAG, "onCreate onActivityResult - requestCode: $requestCode; resultCode: $resultCode; data: $data")

        // The deep link is read before the request code is checked, but it is used only for a
        // successful player result.
        val viewModel = viewModel
        val deepLinkUrl = data?.getStringExtra("result_deeplink")
        when (requestCode) {
            // Codes 1 and 2 are the ones openMediaPlayer uses for a playback and a playlist. Any
            // other code, or a result that is not RESULT_OK, changes nothing.
            1, 2 ->
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.mediaPlayerDestination.k(null)
                    viewModel.updateMiniPlayer(true)
                    viewModel.viewModelScope.launch { }

                    // A deep link the player sent back under "result_deeplink" opens only after
                    // the mini player update.
                    deepLinkUrl?.let {
                        viewModel.openDeepLink(it)
                    }
                }
        }
    }

    override fun onBackPressed() {
        // The last fragment that handles back presses decides whether the press is consumed
        val isBackNavigationConsumed = supportFragmentManager.fragments.fold(false) { consumed, fragment ->
            if (fragment is BackPressHandler) {
                fragment.onBackPressed()
            } else {
                consumed
            }
        }
        // When no fragment consumed the press, the view model decides. Its true keeps the activity
        // (the landing page is active), and its false falls through to the default back behaviour.
        val isLandingPageActive = if (!isBackNavigationConsumed) {
            viewModel.onBackPressed()
        } else {
            true
        }
        if (!isLandingPageActive) {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The device type is recomputed only for changes not caused by the night mode switch.
        if (!ignoreConfigurationChange) {
            viewModel.onDeviceTypeChanged(ScreenUtils.getDeviceType(this))
        } else {
            ignoreConfigurationChange = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logger.debug(TAG, "onCreate - width: ${displayInfo.widthPixels}; height: ${displayInfo.heightPixels}; isTablet: ${displayInfo.isTablet()}")
        logger.debug(TAG, "orientation - initial: null; current: ${resources.configuration.orientation}")

        // Lock to portrait when the display doesn't support landscape
        if (!displayInfo.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // This is false when the activity is recreated from saved state. In that case the splash,
        // its observers and the landing page setup are skipped, and the splash container is hidden
        // at once.
        val initialStart = savedInstanceState == null

        // Taken from this activity's own store with the base factory, so the same splash view
        // model instance survives a recreation.
        splashScreenViewModel = ViewModelProvider(viewModelStore, viewModelFactory)[SplashScreenViewModel::class.java]

        if (initialStart) {
            // The start time and the home view model are handed to the splash view model before
            // its streams are observed.
            splashScreenViewModel.start(System.currentTimeMillis(), viewModel)
            splashScreenViewModel.notices.observe(this) { }
            splashScreenViewModel.newVersionNotice.observe(this) { }
            // The timer hides the splash regardless of the splash visibility observer below. The
            // last value set wins.
            splashScreenViewModel.splashTimerFinished.observe(this) { binding.splashScreenContainer.isVisible = false }
            // Each prepare event restarts the video; onResume sends one while the splash is
            // visible.
            splashScreenViewModel.prepareSplashScreen.observe(this) { binding.splashVideoView.start() }
            // The landing shows a signed-out user: the share the home activity queued opens over it.
            splashScreenViewModel.landingPageEvents.observe(this) { viewModel.processDestinationRequest() }
            // This observer runs only on a first start, so onSplashScreenHidden is called only
            // there, on every false value.
            viewModel.splashScreenVisibilityLiveData.observe(this) {
                binding.splashScreenContainer.isVisible = it
                if (!it) viewModel.onSplashScreenHidden()
            }
            // The video is set up only on a first start, because a restored activity never shows
            // the splash.
            setupSplashVideo()
            // A click listener makes the container consume taps, so views under the splash do not
            // receive them.
            binding.splashScreenContainer.setOnClickListener { }
            binding.getStartedButton.setOnClickListener {
                navigationHelper.navigateTo(RootDestination.LoginDestination)
            }
            val text = getString(R.string.already_have_account)
            val clickableText = getString(R.string.login)
            // The login word inside the sentence is made bold, but the tap listener covers the
            // whole text view, not only that span.
            val spannableString = SpanUtils.createSpannable(text, clickableText)
            SpanUtils.setBold(spannableString, getString(R.string.login))
            binding.alreadyHaveAccountText.text = spannableString
            binding.alreadyHaveAccountText.setOnClickListener {
                navigationHelper.navigateTo(RootDestination.LoginDestination)
            }

            // Show seasonal promo campaign items
            val promoLandingPageTexts = binding.promoLandingPage
            promoLandingPageTexts.promoActionButton.setOnClickListener {
                navigationHelper.navigateTo(RootDestination.RegistrationDestination)
            }
            // Close hides only the promo root; the landing page under it stays.
            promoLandingPageTexts.promoCloseButton.setOnClickListener {
                promoLandingPageTexts.root.isVisible = false
            }
            with(binding) {
                // Outside the sale period the title container is hidden, but the default title and
                // description are still set.
                if (PromoCampaign.isSalePeriod()) {
                    landingPageTitleContainer.isVisible = true
                    landingPageTitle.setText(R.string.landing_page_title_sale_period)
                    landingPageDescription.setText(R.string.landing_page_desc_sale_period)
                } else {
                    landingPageTitleContainer.isVisible = false
                    landingPageTitle.setText(R.string.landing_page_title)
                    landingPageDescription.setText(R.string.landing_page_desc)
                }
            }
        } else {
            binding.splashScreenContainer.isVisible = false
        }

        // The Firebase messaging token is requested on every create, and its completion goes to
        // TaggedDispatcher with this activity and case 12.
        @Suppress("UNCHECKED_CAST")
        (FirebaseMessaging.getInstance().token as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(TaggedDispatcher(this, 12))

        // Case 1 delivers connectivity changes to onNetworkAvailabilityChanged, which drives the
        // offline banner.
        networkConnectivityManager.listeners.add(TrackActionStatus(1, this))
        networkConnectivityManager.updateListeners()
        // The offline banner's tap opens the offline library.
        binding.hintText.setOnClickListener(app.feed4.ClickDispatcher(27, this, binding))

        binding.bottomNavigation.tabClickListener = tabClickListener

        // The listener fires only on changes, so after a restore onCreate calls onBackStackChanged
        // itself at its end.
        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }

        viewModel.navigationEvent.observe(this) { }
        viewModel.openUrlEvent.observe(this) { }
        viewModel.systemOverlays.observe(this) { }
        viewModel.rateAppDialog.observe(this) { }
        // Player destinations arriving here open as ordinary in-app launches; null values stop in
        // openMediaPlayer.
        viewModel.mediaPlayerDestination.observe(this) { openMediaPlayer(it, isStatusBarNotification = false) }
        viewModel.logoutEvent.observe(this) { }
        viewModel.playMusicMenuState.observe(this) { }
        viewModel.googleFitMessages.observe(this) { }
        viewModel.inappropriateContentNotice.observe(this) { }
        viewModel.themeOverlay.observe(this) { }
        viewModel.metaAttributeSearch.observe(this) { }
        viewModel.synchronizationReport.observe(this) { }
        viewModel.javaScriptOnViewCreated.observe(this) { }
        viewModel.combinedEvent.observe(this) { }
        viewModel.trackerEvents.observe(this) { }
        viewModel.tealiumTrackerEvent.observe(this) { }

        viewModel.menuState.observe(this) { }
        viewModel.reportLoadingDialog.observe(this) { }
        viewModel.downloadEvent.observe(this) { }
        viewModel.sendToErrorDialog.observe(this) { }
        viewModel.resetAppLogo.observe(this) { }
        viewModel.tabsLabelStyle.observe(this) { }
        viewModel.notificationEvent.observe(this) { }
        viewModel.showThemeOverlay.observe(this) { }
        viewModel.hideThemeOverlay.observe(this) { }
        viewModel.htmlSearchPlugin.observe(this) { }
        viewModel.uncaughtException.observe(this) { }
        viewModel.helpUiElements.observe(this) { }

        // The host's LiveData the navigation host's observers read, each with the case that handles it.
        viewModel.popBackStackLiveData.observe(this, HomeLiveDataObserver(this, 6))
        // openUrlEvent, logoutEvent and rateAppDialog each have an earlier observer as well; both
        // are registered and each one receives the values.
        viewModel.openUrlEvent.observe(this, HomeLiveDataObserver(this, 8))
        viewModel.tabsStateLiveData.observe(this, HomeLiveDataObserver(this, 9))
        viewModel.tabUpdateLiveData.observe(this, HomeLiveDataObserver(this, 10))
        viewModel.showAlertDialogLiveData.observe(this, HomeLiveDataObserver(this, 12))
        viewModel.shareRequestLiveData.observe(this, HomeLiveDataObserver(this, 15))
        viewModel.tabBadgesLiveData.observe(this, HomeLiveDataObserver(this, 13))
        viewModel.facebookAuthListener.observe(this, HomeLiveDataObserver(this, 14))
        viewModel.fragmentMovementLiveData.observe(this, HomeLiveDataObserver(this, 16))
        viewModel.logoutEvent.observe(this, HomeLiveDataObserver(this, 18))
        viewModel.colorResLiveData.observe(this, HomeLiveDataObserver(this, 19))
        viewModel.screenOnLiveData.observe(this, HomeLiveDataObserver(this, 20))
        viewModel.dialogRequestLiveData.observe(this, HomeLiveDataObserver(this, 21))
        viewModel.errorLiveData.observe(this, HomeLiveDataObserver(this, 22))
        viewModel.rateAppDialog.observe(this, HomeLiveDataObserver(this, 25))
        viewModel.progressVisibilityLiveData.observe(this, HomeLiveDataObserver(this, 26))
        // FunctionObserver wraps HomeLiveDataObserver2: mode 1 for the review request, mode 2 for
        // Google sign-in, mode 3 for daily quotes.
        viewModel.inAppReviewRequest.observe(this, FunctionObserver<Any?>(HomeLiveDataObserver2(this, 1)))
        viewModel.googleAuthListener.observe(this, FunctionObserver<Any?>(HomeLiveDataObserver2(this, 2)))
        // A link goes to the host's router, and the router's steps come back to the host one by one.
        viewModel.deepLinkLiveData.observe(this) { viewModel.deepLinkHandler?.onDeepLinkReceived(it, null, null, false, false) }
        viewModel.deepLinkStepsLiveData.observe(this) { viewModel.openNextStep(it) }
        viewModel.dailyQuotesAvailable.observe(this, FunctionObserver<Any?>(HomeLiveDataObserver2(this, 3)))

        // Connects the view model to its collaborators and sets up the startup state
        val homeViewModel = viewModel
        // The manager is cast to its concrete type so the view model can be set as its listener.
        val themeDecisionManager = homeViewModel.themeDecisionManager as ThemeDecisionManager
        themeDecisionManager.listener = homeViewModel
        homeViewModel.themeDecisionListener = { }
        themeDecisionManager.logger.debug(ThemeDecisionManager.TAG, "ThemeDecisionEventsListener set: $homeViewModel")
        // The retry count restarts at zero on every create, including after a recreation.
        homeViewModel.retryCount = 0
        homeViewModel.updateMiniPlayer(false)
        homeViewModel.splashScreenVisibilityLiveData.k(initialStart)
        (homeViewModel.shareHandler as ShareHandler).listener = homeViewModel
        // A share passed in the launch parameters is queued as two actions in a fresh deque,
        // showing it first and then handling it. With no share, pendingShareActions is left as it
        // was.
        val shareIncoming = homeViewModel.launchParams.plugin.getShareIncoming()
        if (shareIncoming != null) {
            homeViewModel.pendingShareActions = ArrayDeque()
            homeViewModel.pendingShareActions?.add(ShowShareIncoming(shareIncoming))
            homeViewModel.pendingShareActions?.add(HandleShareIncoming(shareIncoming))
        }
        homeViewModel.mediaSessionHandler.listener = homeViewModel
        // Only a first start navigates to the splash screen; a restored activity keeps its
        // restored screens.
        if (initialStart) {
            homeViewModel.navigate(
                NavigationCommand(Screen.SPLASH_SCREEN, true, HomeViewModel::class.java, false, null, 500),
                true
            )
        }
        // The view model is added to the player manager's listeners, the listeners are notified,
        // and then the view model becomes the current listener.
        val playerManager = homeViewModel.playerManager as PlayerManager
        playerManager.logger.debugLazy({ "Listener added: $homeViewModel" }, PlayerManager.TAG)
        playerManager.listeners.add(homeViewModel)
        playerManager.notifyListeners()
        playerManager.currentListener = homeViewModel
        // The view model becomes the navigator of the helper, of this activity and of the deep
        // link handler (when there is one), so navigation from each of them reaches the same
        // place.
        navigationHelper.navigator = homeViewModel
        navigator = homeViewModel
        homeViewModel.deepLinkHandler?.navigator = homeViewModel
        val sessionChanges = (homeViewModel.userManager.sessionProvider as SessionProvider).sessionChanges
        sessionChanges.subscribe(EventSubscriber { })
        val viewModelNetworkManager = networkConnectivityManager
        // Case 2 forwards the same connectivity changes to the view model, separately from the
        // activity's own listener.
        viewModelNetworkManager.listeners.add(TrackActionStatus(2, homeViewModel))
        viewModelNetworkManager.updateListeners()
        homeViewModel.viewModelScope.launch { }

        // The device type is reported once at creation; onConfigurationChanged reports any later
        // change.
        viewModel.onDeviceTypeChanged(ScreenUtils.getDeviceType(this))
        // Reads the push, widget or link data of the intent that started the activity.
        processPushNotifications()

        billingManager.initialize(this)
        lifecycle.addObserver(billingManager)
        viewModel.billingPlatform = billingManager
        viewModel.viewModelScope.launch { }

        // A VM policy built with no detections replaces any policy set earlier, so no VM checks
        // run.
        val policy = StrictMode.VmPolicy.Builder()
            .build()
        StrictMode.setVmPolicy(policy)

        ScreenUtils.applyWindowSettings(this)

        // After a restore, the system UI and navigation visibility are recomputed from the
        // restored back stack.
        if (savedInstanceState != null) {
            onBackStackChanged()
        }
    }

    /**
     * Memory callbacks act only when the feature flag allows it; analytics tracking needs a second
     * flag. The base callback runs in every case.
     */
    override fun onLowMemory() {
        val viewModel = viewModel
        val memoryMonitor = viewModel.memoryMonitor as MemoryMonitor
        if (memoryMonitor.isHandleMemoryCallbacks()) {
            viewModel.logger.debug(viewModel.TAG, "onLowMemory")
            if (memoryMonitor.isLogMemoryCallbacks()) {
                viewModel.analytics.trackEvent("onLowMemory")
            }
            viewModel.memoryHandler.runOnMainThread()
        }
        super.onLowMemory()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one, so processPushNotifications reads this intent.
        setIntent(intent)
        logger.debug(TAG, "onNewIntent - instance: $intent")
        // A launcher tap while a MEDIA_PLAYER destination is held reopens that player the way a
        // notification does and returns, leaving the player service running and skipping push
        // processing.
        if (intent.action == Intent.ACTION_MAIN &&
            intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
        ) {
            val destination = viewModel.mediaPlayerDestination.value
            val currentMediaPlayerPlaybackType = destination?.getMediaPlayerPlayback()
            if (currentMediaPlayerPlaybackType == DestinationType.MEDIA_PLAYER) {
                openMediaPlayer(destination, isStatusBarNotification = true)
                return
            }
            PlayerServiceController.stop()
            processPushNotifications()
        } else {
            // Any other intent stops the player service, processes its links and then clears the
            // player destination.
            PlayerServiceController.stop()
            processPushNotifications()
            viewModel.mediaPlayerDestination.k(null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopped here and restarted in onResume through the prepare event, but only while the
        // splash is visible.
        binding.splashVideoView.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (binding.splashScreenContainer.isVisible) {
            splashScreenViewModel.prepareSplashScreen.k(Unit)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a set flag finishes the activity, and the dialog is cancelled before finish.
        if (finishOnStop) {
            dialog?.cancel()
            dialog = null
            finish()
        }
        finishOnStop = false
        binding.splashVideoView.stopPlayback()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false means the SurfaceTexture is not released here, following the TextureView
     * listener contract.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        logger.debug(TAG, "Splash screen - onSurfaceTextureDestroyed")
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        logger.debug(TAG, "Splash screen - onSurfaceTextureSizeChanged")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        logger.debug(TAG, "Splash screen - onSurfaceTextureUpdated")
    }

    override fun onTrimMemory(level: Int) {
        val viewModel = viewModel
        val memoryMonitor = viewModel.memoryMonitor as MemoryMonitor
        if (memoryMonitor.isHandleMemoryCallbacks()) {
            viewModel.logger.debug(viewModel.TAG, "onTrimMemory - level: $level")
            if (memoryMonitor.isLogMemoryCallbacks()) {
                viewModel.analytics.trackEvent("onTrimMemory", mapOf("level" to level))
            }
            val context = viewModel.memoryHandler.applicationContext
            // Glide's trim is posted to the main looper and uses the handler's application
            // context.
            Handler(Looper.getMainLooper()).post { Glide.get(context).trimMemory(level) }
        }
        super.onTrimMemory(level)
    }

    /**
     * A "playback" argument is used before a "playlist" argument. A playback opens with request
     * code 1 and also carries the reorder_to_front extra; a playlist opens with code 2. With
     * neither argument, or a null destination, nothing opens.
     */
    private fun openMediaPlayer(music: Destination?, isStatusBarNotification: Boolean) {
        if (music == null) return
        val arguments = music.arguments
        val playback = arguments?.get("playback") as? Playback
        if (playback != null) {
            val intent = Intent(this, MediaPlayerActivity::class.java).apply {
                putExtra("key_playback", playback)
                putExtra("reorder_to_front", isStatusBarNotification)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            startActivityForResult(intent, 1)
            // From a notification the player appears with the delay animation only; otherwise it
            // slides in from the bottom.
            if (isStatusBarNotification) {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.delay, R.anim.delay)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.delay)
            }
        } else {
            val playlist = arguments?.get("playlist") as? Playlist
            if (playlist != null) {
                val intent = Intent(this, MediaPlayerActivity::class.java).apply {
                    putExtra("key_playlist", playlist)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                startActivityForResult(intent, 2)
                if (isStatusBarNotification) {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.delay, R.anim.delay)
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.delay)
                }
            }
        }
    }

    private fun processPushNotifications() {
        val pushData = intent?.getStringExtra("push_notify_data")?.let { JSONObject(it) }
            ?: intent?.getStringExtra("key_widget_deeplink")?.let { deeplink ->
                JSONObject().put("link", deeplink)
            } ?: intent?.dataString?.let {
                if (it.contains("&&&&&&intercom_message")) {
                    val data = it.replace("&&&&&&intercom_message", "")
                    JSONObject().put("link", data)
                } else {
                    JSONObject().put("link", it)
                }
            }

        logger.debug(TAG, "processPushNotifications - onDeepLinkReceived - pushData: $pushData; intent: $intent")

        // Data whose JSON text contains "af_dp" is not passed on. The intent data is cleared only
        // after a link is handed over.
        if (pushData != null && "af_dp" !in pushData.toString()) {
            viewModel.onDeepLinkReceived(pushData)
            intent?.setData(null)
        }

        // Both extras are removed every time, so the same push or widget link is not processed
        // again when the intent is read later.
        intent?.removeExtra("push_notify_data")
        intent?.removeExtra("key_widget_deeplink")
    }

    private fun onBackStackChanged() {
        // The fragment of the top back stack entry
        val fragment = supportFragmentManager.run {
            if (backStackEntryCount - 1 >= 0) {
                findFragmentByTag(getBackStackEntryAt(backStackEntryCount - 1).name)
            } else {
                null
            }
        }

        logger.debug(TAG, "On fragment back stack changed. current fragment: $fragment")

        // A null fragment takes the else branch, so the bottom navigation shows.
        updateSystemUi(fragment)

        // The image overlay is hidden on every back stack change.
        binding.imageBase.rootLayout.isVisible = false
    }

    fun setupSplashVideo() {
        with(binding.splashVideoView) {
            // The video loops once it is prepared, and the info listener handles no info events.
            setOnPreparedListener { it.isLooping = true }
            setOnInfoListener { _, _, _ -> false }
            // No video is set when the view has no context.
            context?.let {
                try {
                    val uri = UriUtils.rawResourceUri(R.raw.onboarding_607x1080, it)
                    setVideoURI(uri)
                } catch (e: IllegalStateException) {
                    binding.splashPlaceholder.isVisible = true
                    errorReporting.reportError(
                        "CAUGHT - Fragment-IllegalStateException",
                        mapOf("stackTrace" to e.stackTrace),
                        false
                    )
                    logger.error(TAG, "IllegalStateException: while playing Video", e)
                }
            }
        }
    }

    private fun updateSystemUi(fragment: Fragment?) {
        // Only the stable layout flag is set, and it replaces any flags set before.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // A screen shown in full (storage.PlayerScreen: the players, the splash and its landing, sign-in,
        // onboarding) covers the tabs, so the bottom navigation is hidden and its margin removed.
        // Otherwise the margin reserves the navigation's minimum height so content is not covered.
        if (fragment is MediaPlayerFragment) {
            binding.bottomNavigation.isVisible = false
            ViewMargins.setBottomMargin(binding.fragmentContainer, 0)
        } else {
            binding.bottomNavigation.isVisible = true
            ViewMargins.setBottomMargin(binding.fragmentContainer, resources.getDimensionPixelSize(R.dimen.bottom_navigation_min_height))
        }
    }

    /**
     * Told by the network connectivity manager (on this activity's thread) when the device goes
     * online or offline: the offline banner shows while offline.
     */
    fun onNetworkAvailabilityChanged(isAvailable: Boolean) {
        // The banner shows while offline and hides when the network returns.
        binding.hintText.isVisible = !isAvailable
    }

    /** The screen the host just showed: the system UI follows it, as on a back stack change. */
    fun setFragment(fragment: Fragment) {
        updateSystemUi(fragment)
    }

    /** Opens the player [destination] names over the home screens ([isStatusBarNotification]: from the notification). */
    fun onActivityMovement(destination: Destination?, isStatusBarNotification: Boolean) {
        // A null destination or one without a playback or playlist opens nothing.
        openMediaPlayer(destination, isStatusBarNotification)
    }

    /** The error toast's retry: the host loads its screens anew. */
    fun refresh() {
        viewModel.reload()
    }

    /** The banner's back button: as the device's Back. */
    fun goBack() {
        onBackPressed()
    }

    /**
     * The tabs were given anew ([state]: the tabs and the reload flag): their views are built each time
     * this activity starts, until it is destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateTabsState(state: Pair<*, *>) = coroutineScope {
        // The tabs given before stop being built.
        tabsBuilder?.cancel()
        // The job of this call's coroutineScope, so a later call can cancel it.
        tabsBuilder = coroutineContext[Job]
        // The first value of the pair is read as the list of tabs; a pair of other types fails at
        // run time.
        LifecycleTabsCollector(this@HomeActivity, state as Pair<List<HomeSection>, *>)(this)
    }

    /** The tab building that runs for the last tabs given. */
    private var tabsBuilder: Job? = null

    /** Shows the error dialog [data] describes (the offline sheet's retry). */
    fun errorDialog(data: app.dialog.ErrorDialogData) {
        // The dialog is kept so onStop can cancel it when finishing.
        dialog = showAlert(data)
    }

    companion object {
        const val TAG = "HomeActivity"

        /** The splash video's default state (its looping listener reads it). */
        const val DEFAULT_STATE = 0
    }
}
