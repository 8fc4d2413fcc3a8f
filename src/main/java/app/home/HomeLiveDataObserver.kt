/*
 * Turns values emitted by the home screen's LiveData streams into UI actions on the HomeActivity.
 * Each observer instance is bound to one stream by its index, and onChanged picks the branch for
 * that index. Nearly every branch casts the untyped value to the type it expects and does nothing
 * when the value is null. The handlers run with the activity as receiver, so they share its
 * binding, window, fragment manager and fields such as dialog, pendingFlag and finishOnStop.
 * Screen requests (16) replace the main container, and sheet requests (21) show or reuse bottom
 * sheets; both then hide the loading sheet.
 */
package app.home

import app.home.MainViewModel as HomeViewModel
import app.onboarding.SelectAgeRangeFragment
import app.dialog.AlertData
import app.dialog.AlertDialogData
import app.dialog.ErrorDialogData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import article.ArticleFragment
import articleaudio.SingleArticleAudioFragment
import app.base.BaseBottomSheetDialog
import app.home.FragmentTag as BottomSheetType
import app.bundle.BundleFragment
import onboarding.career.CareerSelectionFragment
import app.challenge.ChallengeFragment
import app.collection.CollectionFragment
import com.facebook.login.LoginManager
import app.sharing.FacebookLoginParams
import auth.LoginResult
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import workflow.WorkflowViewModel
import course.CourseFragment
import app.coursedetails.CourseDetailsFragment
import app.courses.CoursesScreen as CoursesFragment
import app.api.CourseSessionFragment
import app.compat.CuratingFragment
import app.databinding.ItemHeaderBinding as BottomNavigationItemBinding
import deepdive.DeepDiveFragment
import app.privobex.MomentDetailsBottomSheetFragment
import app.privobex.SingleDetailsBSFragment
import app.privobex.SingleDetailsFragment
import app.devconsole.DevConsoleFragment
import app.provider.ProvideEmailAfterSubscriptionFragment
import app.provider.ProvideEmailBottomSheetFragment
import app.provider.ProvideEmailFragment
import state.ErrorState
import extensions.loadShareImage
import extensions.openUrl
import extensions.shareText
import extensions.showAlert
import feature.FeatureFragment
import feed3.FeedFragment
import app.onboarding3.FirstNameFragment
import app.foryou.ForYouFragment
import app.events.SelectGenderFragment
import app.reminder.GuestPassFragment
import guided.GuidedFragment
import app.history.HistoryFragment
import info.InfoBottomSheetFragment
import keyboard.hideKeyboard
import kotlinx.coroutines.launch
import app.library2.LibraryFragment
import app.login.LoginFragment
import app.login2.LoginDeepLinkConfirmFragment
import app.login.passcode.LoginManualCodeFragment
import player.MediaPlaylistPlayerFragment
import media.TapToActivateFragment
import app.meditation.experience.SelectMeditationExperienceFragment
import app.mini.MiniFragment
import navigation.masterArguments
import app.notification.ProfileNotificationFragment as ProfileNotificationsFragment
import offline2.OfflineLibraryFragment
import app.progress.GenericOnBoardingFragment
import onboarding.OptionalOnboardingFragment as OptionalOnboardingSignUpFragment
import personalinfo.PersonalInfoParentFragment
import onboarding.content.PreferredContentFragment
import app.profile.ProfileFragment
import app.config.QuestionSheetBSFragment
import app.sleep.questionnaire.QuestionnaireBottomSheetFragment
import app.model3.Quote as QuoteInfo
import rating.RatingBottomSheetFragment as InAppRatingDialogFragment
import app.onboarding.referrer.SelectReferrerFragment
import app.port.secondary.SearchFragment
import app.collection.seeall.SeeAllFragment
import app.dailys.SeeAllDailysFragment
import app.onboarding4.SelectTimeFragment
import app.onboarding.topics.SelectTopicFragment
import app.series.SeriesFragment
import app.jalletix.ShareIncomingNoSessionBottomSheetFragment
import app.listener.SignUpEntryFragment
import app.splash.SplashScreenFragment
import app.splash.SplashTimerTask
import app.subscription.SubscriptionInfoFragment
import themepicker.SelectThemeFragment
import app.subscription.tiered.TieredSubscriptionFragment
import app.topicdetails.TopicDetailsFragment
import zalbenix.TopicPreferenceFragment
import ui.ViewPainter
import app.shell.BusyLoader as BusyLoaderState
import uimodel.FullscreenLoadingState
import app.shell.ResourceUrl
import app.shell.ShareRequest
import java.util.Timer

/**
 * Several instances can wrap the same activity, one per stream, so every handler below changes
 * state shared by all of them. The Observer type is Any?, so the value reaching a branch must
 * match the cast that branch uses: a non-null value of another type makes the cast throw
 * ClassCastException instead of being ignored.
 */
class HomeLiveDataObserver(@JvmField val activity: HomeActivity, @JvmField val index: Int) :
    Observer<Any?> {

    /**
     * LiveData calls this on the main thread for each emission, so every view, window and
     * fragment-manager call below runs on the UI thread.
     */
    @Suppress("LongMethod")
    override fun onChanged(value: Any?) {
        // Inside with(activity), plain calls and properties resolve to the activity. Where a
        // Context or Activity must be passed explicitly, the code uses this@with.
        with(activity) {
            // The index-to-branch mapping is fixed by the caller that builds each observer. Any
            // index outside 0 to 27, negative ones included, falls through to the final keyboard
            // branch.
            when (index) {
                0 -> handleBackButtonVisibility(value)
                1 -> animateOverlayIn(value)
                2 -> showHeaderInfo(value)
                3 -> startLogoAnimation(value = value)
                4 -> handleSplashScreenVisibility(value)
                5 -> handleStatusBarVisibility(value)
                6 -> handlePopBackStack(value = value)
                7 -> handleBrowseEmailClient(value)
                8 -> handleLoadWebpage(value)
                9 -> handleTabsState(value)
                10 -> {
                    logger.log(TAG, "tabUpdateLiveData received: $value")
                    (value as PlanType?)?.let {
                        // A null value leaves the selected bottom-navigation tab unchanged.
                        binding.bottomNavigation.selectTab(it)
                    }
                }

                11 -> handlePopBackStackUpTo(value)
                12 -> handleShowAlertDialog(value)
                13 -> handleTabsBadgesVisibility(value)
                14 -> {
                    logger.log(TAG, "facebookLoginLiveData received")
                    // The cast is unchecked because of type erasure, so a lambda with another
                    // signature only fails when it is invoked. The callback is stored in the
                    // activity's listener before the login starts, so it is already in place when
                    // the Facebook result reaches the activity. The read permissions requested are
                    // public_profile and email.
                    val callback = value as ((LoginResult<FacebookLoginParams>) -> Unit)?
                    callback?.let {
                        listener = it
                        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
                    }
                }

                15 -> {
                    logger.log(TAG, "shareLiveData received - uiShare: $value")
                    (value as ShareRequest?)?.let {
                        // Text-only sharing; sharing with an image goes through index 17 instead.
                        shareText(it)
                    }
                }

                16 -> {
                    // The value is cast once for this log line and again for the handling below. A
                    // null request logs a null type and opens nothing.
                    logger.log(
                        TAG,
                        "fragmentMovementLiveData received - type: ${(value as FragmentRequest?)?.fragmentType}",
                    )

                    (value as FragmentRequest?)?.let { request ->
                        val fragment = when (request.fragmentType) {
                            NavigationScreen.FOR_YOU -> ForYouFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.LIBRARY -> LibraryFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            // SLEEP and RADIO use descriptor classes from other packages. RADIO's
                            // library.LibraryFragmentDescriptor is a different class from the
                            // LibraryFragment used for LIBRARY.
                            NavigationScreen.SLEEP -> sleep.SleepFragmentDescriptor().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.RADIO -> library.LibraryFragmentDescriptor().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.PROFILE -> ProfileFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SEE_ALL -> SeeAllFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SEE_ALL_DAILYS -> SeeAllDailysFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SINGLE_DETAILS -> SingleDetailsFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.TOPIC_DETAILS -> TopicDetailsFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SPLASH_SCREEN -> SplashScreenFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SIGN_UP_ENTRY -> SignUpEntryFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.LOGIN -> LoginFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.LOGIN_DEEP_LINK_CONFIRM -> LoginDeepLinkConfirmFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.LOGIN_MANUAL_CODE -> LoginManualCodeFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.FIRST_NAME -> FirstNameFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            // Both optional-onboarding types open the same fragment class with the
                            // same arguments.
                            NavigationScreen.OPTIONAL_ONBOARDING, NavigationScreen.OPTIONAL_ONBOARDING_SIGN_UP -> OptionalOnboardingSignUpFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            // This factory and the other three-argument ones receive the view
                            // model class, createdAt and a literal false, rather than a bundle
                            // built here.
                            NavigationScreen.SELECT_MEDITATION_EXPERIENCE -> SelectMeditationExperienceFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                                false,
                            )

                            NavigationScreen.SELECT_AGE_RANGE -> SelectAgeRangeFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                                false,
                            )

                            NavigationScreen.SELECT_GENDER -> SelectGenderFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                                false,
                            )

                            NavigationScreen.CAREER_SELECTION -> CareerSelectionFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                                false,
                            )

                            NavigationScreen.PREFERRED_CONTENT -> PreferredContentFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                                false,
                            )

                            NavigationScreen.SELECT_TIME -> SelectTimeFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SELECT_TOPIC -> SelectTopicFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SELECT_REFERRER -> SelectReferrerFragment().apply {
                                // After masterArguments returns the bundle, IS_CHILD_FRAGMENT is
                                // added to it as false. Only the referrer screen gets this extra
                                // key here.
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                                    .apply { putBoolean("IS_CHILD_FRAGMENT", false) }
                            }
                            NavigationScreen.CURATING -> CuratingFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.GENERIC_ONBOARDING -> GenericOnBoardingFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.TOPIC_PREFERENCE -> TopicPreferenceFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                                false,
                            )

                            NavigationScreen.PERSONAL_INFO -> PersonalInfoParentFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.SUBSCRIPTION_INFO -> SubscriptionInfoFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            // Tiered subscription uses a two-argument factory, with no boolean.
                            NavigationScreen.TIERED_SUBSCRIPTION -> TieredSubscriptionFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                            )

                            NavigationScreen.COURSE_DETAILS -> CourseDetailsFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.COURSE_SESSION -> CourseSessionFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.FEATURE -> FeatureFragment.newInstance(HomeViewModel::class.java, request.createdAt)
                            NavigationScreen.BUNDLE -> BundleFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.CHALLENGE -> ChallengeFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SINGLE_ARTICLE_AUDIO -> SingleArticleAudioFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.COURSES -> CoursesFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.COURSE -> CourseFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.MINI -> MiniFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.GUEST_PASS -> GuestPassFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.COLLECTION -> CollectionFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.FEED -> FeedFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.TAP_TO_ACTIVATE -> TapToActivateFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                                false,
                            )

                            // The playlist player factory takes only the view model class and
                            // createdAt.
                            NavigationScreen.PLAYLIST_PLAYER -> MediaPlaylistPlayerFragment.newInstance(
                                HomeViewModel::class.java,
                                request.createdAt,
                            )

                            NavigationScreen.DEV_CONSOLE -> DevConsoleFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.PROVIDE_EMAIL -> ProvideEmailFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.PROVIDE_EMAIL_AFTER_SUBSCRIPTION -> ProvideEmailAfterSubscriptionFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.GUIDED -> GuidedFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.DEEP_DIVE -> DeepDiveFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SERIES -> SeriesFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            // PLAYLIST and PODCAST open two different classes that share the name
                            // PlaylistFragment, so both are written with their full package names.
                            NavigationScreen.PLAYLIST -> app.playlist.PlaylistFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.PODCAST -> app.podcast.PlaylistFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SEARCH -> SearchFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.PROFILE_NOTIFICATIONS -> ProfileNotificationsFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.ARTICLE -> ArticleFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.SELECT_THEME -> SelectThemeFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            NavigationScreen.OFFLINE_LIBRARY -> OfflineLibraryFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }

                            NavigationScreen.HISTORY -> HistoryFragment().apply {
                                arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", request.createdAt)
                            }
                            // fragmentType is any enum: a request of a screen this host does not open shows nothing.
                            else -> return@let
                        }

                        // When keepPrevious is true, every back-stack entry is popped, because a
                        // null name with POP_BACK_STACK_INCLUSIVE clears the whole stack. The
                        // immediate variant finishes this before the replace below, so the new
                        // fragment starts on an empty stack.
                        if (request.keepPrevious) {
                            supportFragmentManager.popBackStackImmediate(
                                null,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE,
                            )
                        }
                        // When hideOnPop is true, the fragment is built but never committed or
                        // handed to setFragment. The loading sheet is still hidden and open sheets
                        // are still dismissed below.
                        if (!request.hideOnPop) {
                            supportFragmentManager.beginTransaction().apply {
                                // Reordering lets the fragment manager merge and optimise the
                                // operations of this transaction with other pending ones.
                                setReorderingAllowed(true)
                                // Only whether a transition is present matters. Any non-null value
                                // gives the same four slide animations, used for enter, exit,
                                // pop-enter and pop-exit.
                                if (request.transition != null) {
                                    setCustomAnimations(
                                        R.anim.slide_in_from_right,
                                        R.anim.slide_out_to_left,
                                        R.anim.slide_in_from_left,
                                        R.anim.slide_out_to_right,
                                    )
                                }
                                // The enum name is both the fragment tag and, below, the
                                // back-stack entry name. handlePopBackStackUpTo relies on that
                                // name to find the entry.
                                replace(binding.fragmentContainer.id, fragment, request.fragmentType.name)
                                // Without shouldAnimate the replace is not added to the back
                                // stack. Back then cannot return to the previous screen, and
                                // popping up to this screen's name finds no entry.
                                if (request.shouldAnimate) addToBackStack(request.fragmentType.name)
                            }.commit()

                            // The committed fragment is also handed to the activity's setFragment.
                            // commit is asynchronous, so the fragment may not be attached yet when
                            // this runs.
                            setFragment(fragment)
                        }

                        // Any navigation ends a full-screen loading state started through index 23
                        // or 27.
                        binding.loadingSheet.root.visibility = View.GONE

                        // Close any bottom sheet that is still open
                        BottomSheetType.values().forEach { tag ->
                            val openSheet = findFragmentByTag(tag)
                            if (openSheet is BaseBottomSheetDialog<*, *>) {
                                openSheet.dismiss()
                            }
                        }
                    }
                }

                17 -> {
                    logger.log(TAG, "shareWithImageLiveData received - uiShare: $value")
                    (value as ShareRequest?)?.let {
                        // Sharing with an image goes through loadShareImage, which also receives
                        // the activity's errorReporting.
                        loadShareImage(it, errorReporting)
                    }
                }

                18 -> {
                    logger.log(TAG, "authLogoutLiveData received")
                    // Logs the user out of Facebook every time. The Google client is signed out
                    // only when the activity holds one.
                    LoginManager.getInstance().logOut()
                    googleSignInClient?.signOut()
                }

                19 -> {
                    logger.log(TAG, "updateWindowBackgroundColor received: $value")
                    (value as Int?)?.let {
                        // The value is used as a drawable resource id for the window background,
                        // so a plain colour int here would fail the resource lookup.
                        window.setBackgroundDrawableResource(it)
                    }
                }

                20 -> {
                    logger.log(TAG, "keepScreenOnLiveData received: $value")

                    (value as Boolean?)?.let {
                        // Adds or clears FLAG_KEEP_SCREEN_ON. The flag lasts until a false arrives
                        // or the window goes away.
                        if (it) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                    }
                }

                21 -> {
                    // The type is logged before the null check, so a null event logs "null" and
                    // shows nothing.
                    logger.log(
                        TAG,
                        "dialogFragmentMovementLiveData received - `type`: ${(value as TimedEvent?)?.type}",
                    )

                    (value as TimedEvent?)?.let { event ->
                        when (event.type) {
                            BottomSheetType.INFO -> {
                                InfoBottomSheetFragment().apply {
                                    // Sheets receive event.timestamp as their CONNECTION_ID, the
                                    // same way screens receive request.createdAt.
                                    arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", event.timestamp)
                                }.show(supportFragmentManager, event.type.name)
                            }

                            BottomSheetType.SHARE_INCOMING -> {
                                ShareIncomingNoSessionBottomSheetFragment().apply {
                                    arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", event.timestamp)
                                }.show(supportFragmentManager, event.type.name)
                            }

                            BottomSheetType.RATING -> {
                                // The rating sheet is built by its factory from the view model
                                // class and the timestamp.
                                InAppRatingDialogFragment.newInstance(HomeViewModel::class.java, event.timestamp)
                                    .show(supportFragmentManager, event.type.name)
                            }

                            BottomSheetType.QUESTIONNAIRE -> {
                                QuestionnaireBottomSheetFragment().apply {
                                    arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", event.timestamp)
                                }.show(supportFragmentManager, event.type.name)
                            }
                            // An open details sheet is reused rather than stacked. Its loader is
                            // dismissed and its view model is re-attached to the new event
                            // timestamp.
                            BottomSheetType.SINGLE_DETAILS -> {
                                // The safe cast yields null both when no sheet is open and when
                                // the fragment found is of another class; either way a new sheet
                                // is shown.
                                val fragment =
                                    findFragmentByTag(BottomSheetType.SINGLE_DETAILS) as? SingleDetailsBSFragment

                                if (fragment == null) {
                                    SingleDetailsBSFragment().apply {
                                        arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", event.timestamp)
                                    }.show(supportFragmentManager, event.type.name)
                                } else {
                                    with(fragment) {
                                        dismissLoader()
                                        val provider =
                                            getViewModel() as WorkflowViewModel
                                        provider.attachMasterListener(event.timestamp)
                                    }
                                }
                            }
                            // Same reuse-or-create handling as SINGLE_DETAILS, applied to the
                            // moment details sheet.
                            BottomSheetType.DAILY_DETAILS -> {
                                val fragment =
                                    findFragmentByTag(BottomSheetType.DAILY_DETAILS) as? MomentDetailsBottomSheetFragment

                                if (fragment == null) {
                                    MomentDetailsBottomSheetFragment().apply {
                                        arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", event.timestamp)
                                    }.show(supportFragmentManager, event.type.name)
                                } else {
                                    with(fragment) {
                                        dismissLoader()
                                        val provider = getViewModel() as WorkflowViewModel
                                        provider.attachMasterListener(event.timestamp)
                                    }
                                }
                            }
                            // The email sheet is always created fresh, so a second event while one
                            // is open stacks another sheet.
                            BottomSheetType.PROVIDE_EMAIL -> {
                                ProvideEmailBottomSheetFragment().apply {
                                    arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", event.timestamp)
                                }.show(supportFragmentManager, event.type.name)
                            }
                            BottomSheetType.QUESTION -> {
                                QuestionSheetBSFragment().apply {
                                    arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", HomeViewModel::class.java, "CONNECTION_ID", event.timestamp)
                                }.show(supportFragmentManager, event.type.name)
                            }
                        }

                        // Runs after any sheet event, matched or not, ending a full-screen loading
                        // state.
                        binding.loadingSheet.root.visibility = View.GONE
                    }
                }

                22 -> {
                    logger.log(TAG, "errorToastLiveData received")
                    (value as ErrorState?)?.let {
                        binding.errorToast.root.visibility = View.VISIBLE
                        binding.errorToast.actionView.text = getString(R.string.unknown_error)
                        // The toast is not hidden in this branch, neither here nor when the retry
                        // button is pressed.
                        binding.errorToast.secondaryButton.setOnClickListener {
                            refresh()
                        }
                    }
                }

                23 -> {
                    logger.log(TAG, "loadingViewVisibilityLiveData received: $value")
                    (value as Boolean?)?.let {
                        // true shows the full-screen loading sheet and false hides it. The sheet
                        // is also hidden by navigation and sheet events.
                        binding.loadingSheet.root.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }

                24 -> {
                    logger.log(TAG, "exitMasterViewLiveData received")
                    // The alert dialog is cancelled and its reference cleared before finish(), so
                    // no dialog outlives the activity.
                    dialog?.cancel()
                    dialog = null
                    finish()
                }

                25 -> {
                    logger.log(TAG, "inAppReviewLiveData received")
                    // Uses the Play in-app review API. requestReviewFlow is asynchronous, and the
                    // flow is launched only if that request succeeds. A failed request is dropped
                    // with no retry and no log.
                    val manager = ReviewManagerFactory.create(this@with)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo: ReviewInfo = task.result
                            manager.launchReviewFlow(this@with, reviewInfo)
                        }
                    }
                }

                26 -> {
                    logger.log(TAG, "progressVisibilityLiveData received")

                    (value as BusyLoaderState?)?.let { state ->
                        binding.progressView.apply {
                            // A missing bias defaults to 0.5, which centres the progress view
                            // vertically. The bias is applied only when the view sits in a
                            // ConstraintLayout. Assigning layoutParams back makes the view lay out
                            // again with the new bias.
                            val bias = state.verticalBias ?: 0.5f
                            val params = layoutParams as? ConstraintLayout.LayoutParams
                            params?.let {
                                it.verticalBias = bias
                                layoutParams = it
                            }
                            visibility = if (state.show) View.VISIBLE else View.GONE
                        }
                    }
                }

                27 -> {
                    logger.log(TAG, "fullscreenLoadingVisibilityLiveData received")
                    (value as FullscreenLoadingState?)?.let { state ->
                        ViewPainter.paint(binding.loadingSheet.root, ViewPainter.defaultStyle, false)
                        binding.loadingSheet.root.visibility =
                            if (state.show) View.VISIBLE else View.GONE

                        // A null onClick leaves whatever listener the secondary button already
                        // had.
                        state.onClick?.let { onClick ->
                            binding.loadingSheet.secondaryButton.setOnClickListener {
                                onClick()
                            }
                        }
                    }
                }

                else -> {
                    // Both values hide the keyboard. true uses the hideKeyboard extension on the
                    // focused view and does nothing if no view has focus. false asks
                    // InputMethodManager directly and, when nothing has focus, uses the window
                    // token of a new, unattached View.
                    logger.log(TAG, "progressVisibilityLiveData received")

                    (value as Boolean?)?.let {
                        if (it) {
                            currentFocus?.hideKeyboard()
                        } else {
                            (
                                getSystemService(
                                    Context
                                        .INPUT_METHOD_SERVICE,
                                ) as InputMethodManager
                                ).hideSoftInputFromWindow(
                                (
                                    currentFocus
                                        ?: View(this)
                                    )
                                    .windowToken,
                                0,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a non-null Unit starts the video. setupSplashVideo runs before start so the view is
     * configured before playback begins.
     */
    private fun HomeActivity.startLogoAnimation(value: Any?) {
        (value as Unit?)?.let {
            setupSplashVideo()
            binding.splashVideo.start()
        }
    }

    /**
     * true shows the banner and makes its dismiss button call goBack. false hides the banner and
     * removes the listener, so a hidden banner keeps no handler.
     */
    private fun HomeActivity.handleBackButtonVisibility(value: Any?) {
        (value as Boolean?)?.let {
            if (it) {
                binding.banner.root.visibility = View.VISIBLE
                binding.banner.dismissButton.setOnClickListener {
                    goBack()
                }
            } else {
                binding.banner.root.visibility = View.GONE
                binding.banner.dismissButton.setOnClickListener(null)
            }
        }
    }

    private fun HomeActivity.animateOverlayIn(value: Any?) {
        (value as Unit?)?.let {
            with(binding.overlay) {
                // Two guards: the overlay must not already be visible, and pendingFlag must be
                // false. pendingFlag is set to true here and nothing in this observer resets it,
                // so without outside code the animation runs at most once per activity.
                if (visibility != View.VISIBLE && !activity.pendingFlag) {
                    activity.pendingFlag = true
                    binding.overlay.visibility = View.VISIBLE
                    // One fade instance, 0 to 1 alpha over 400 ms, is added to both sets, so the
                    // top and bottom parts fade in step.
                    val fadeAnim = AlphaAnimation(0f, 1f).apply { duration = 400 }

                    binding.overlayTop.visibility = View.VISIBLE
                    val translateAnimationTop =
                        TranslateAnimation(0f, 0f, -100f, 0f).apply {
                            duration = 400
                        }
                    val setTop =
                        AnimationSet(true).apply {
                            addAnimation(translateAnimationTop)
                            addAnimation(fadeAnim)
                        }
                    binding.overlayTop.startAnimation(setTop)

                    binding.overlayBottom.visibility = View.VISIBLE
                    val translateAnimationBottom =
                        TranslateAnimation(0f, 0f, 100f, 0f).apply {
                            duration = 400
                        }
                    val setBottom =
                        AnimationSet(true).apply {
                            addAnimation(translateAnimationBottom)
                            addAnimation(fadeAnim)
                        }
                    binding.overlayBottom.startAnimation(setBottom)
                }
            }
        }
    }

    /**
     * A non-null quote fades the quote card in over 300 ms, with the author in titleView and the
     * quote text in actionView. A null value hides the card with no animation.
     */
    private fun HomeActivity.showHeaderInfo(value: Any?) {
        (value as QuoteInfo?)?.let { info ->
            binding.quoteBinding.apply {
                val fadeAnim = AlphaAnimation(0f, 1f).apply { duration = 300 }

                root.startAnimation(fadeAnim)
                root.visibility = View.VISIBLE

                titleView.apply {
                    text = info.quoteBy
                }

                actionView.apply {
                    text = info.quote
                }
            }
        }
            ?: run {
                binding.quoteBinding.root.visibility = View.GONE
            }
    }

    private fun HomeActivity.handleSplashScreenVisibility(value: Any?) {
        logger.log(TAG, "splashScreenVisibilityLiveData received: $value")
        (value as Boolean?)?.let { visible ->
            val isShown = binding.splashScreenContainer.visibility == View.VISIBLE
            if (isShown != visible) {
                val fadeAnimation: Animation
                val visibility: Int
                if (visible) {
                    fadeAnimation = AlphaAnimation(0f, 1f)
                    visibility = View.VISIBLE
                } else {
                    fadeAnimation = AlphaAnimation(1f, 0f)
                    visibility = View.GONE
                }
                // The listener receives the target visibility and the flag. The fade is started
                // here, while the listener decides what happens when it ends.
                fadeAnimation.setAnimationListener(SplashAnimationListener(this, visibility, visible))
                fadeAnimation.duration = 750L
                binding.splashScreenContainer.startAnimation(fadeAnimation)
                val viewModel = splashScreenViewModel
                if (visible) {
                    // Showing the splash fires splashShownEvent and resets isTimedOut before the
                    // timeout is scheduled.
                    viewModel.splashShownEvent.value = Unit
                    viewModel.isTimedOut = false
                    // Time out the splash screen after five seconds
                    val timer = Timer(false)
                    val task = SplashTimerTask(viewModel, 1)
                    timer.schedule(task, 5000L)
                    viewModel.timeoutTask = task
                }
            }
        }
    }

    private fun HomeActivity.handleStatusBarVisibility(value: Any?) {
        logger.log(TAG, "statusBarVisibilityLiveData received - type: $value")
        (value as Boolean?)?.let { visible ->
            if (visible) {
                // Assigning the flag replaces all earlier system UI flags instead of adding to
                // them, so the fullscreen mode here and LAYOUT_STABLE below each clear the other.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN

                window.addFlags(
                    WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_STATUS,
                )

                // Display-cutout modes exist only from Android P (API 28). On those versions
                // SHORT_EDGES lets content extend into the cutout area.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams
                            .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    private fun HomeActivity.handlePopBackStack(value: Any?) {
        logger.log(TAG, "popBackStackLiveData received")
        // The value is ignored, and any emission pops one entry. popBackStack is asynchronous, so
        // the pop happens on the next fragment-manager pass.
        supportFragmentManager.popBackStack()
    }

    private fun HomeActivity.handleBrowseEmailClient(value: Any?) {
        logger.log(TAG, "browseEmailClientLiveData received - exit after success: $value")
        (value as Boolean?)?.let {
            // finishOnStop is recorded before the email app opens, so that when the user leaves
            // for the email client the activity can read the flag when it stops.
            activity.finishOnStop = it
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen, not a compose
            // screen. The chooser lets the user pick among several email apps.
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_APP_EMAIL).also {
                    startActivity(Intent.createChooser(it, ""))
                }
        }
    }

    private fun HomeActivity.handleLoadWebpage(value: Any?) {
        logger.log(TAG, "loadWebpageLiveData received - url: ${(value as ResourceUrl?)?.url}")
        (value as ResourceUrl?)
            ?.let {
                // Opens the url through the openUrl extension, which receives the activity's
                // errorReporting. A null value opens nothing.
                openUrl(it.url, errorReporting)
            }
    }

    private fun HomeActivity.handleTabsState(value: Any?) {
        logger.log(TAG, "tabsStateLiveData received: $value")
        (value as Pair<*, *>?)?.let { state ->
            lifecycleScope.launch {
                updateTabsState(state)
            }
        }
    }

    private fun HomeActivity.handlePopBackStackUpTo(value: Any?) {
        logger.log(TAG, "popBackStackUpToLiveData received - name: $value")
        // With a screen, flag 0 pops every entry above the one named screen.name and keeps that
        // entry. With a stack of FOR_YOU, SEARCH, ARTICLE and the value SEARCH, only ARTICLE is
        // removed. A null value gives a null name with POP_BACK_STACK_INCLUSIVE, which clears the
        // whole stack.
        val screen = value as NavigationScreen?
        val flag =
            if (screen?.name != null) 0 else FragmentManager.POP_BACK_STACK_INCLUSIVE
        supportFragmentManager.popBackStack(screen?.name, flag)
    }

    @Suppress("LongMethod")
    private fun HomeActivity.handleShowAlertDialog(value: Any?) {
        logger.log(TAG, "showAlertDialogLiveData received - uiAlert: $value")
        (value as AlertData?)?.let { uiAlert ->
            dialog?.cancel()
            dialog = null
            // A local copy of the activity's binding, used by the rest of the method.
            val binding = binding
            // Connectivity is checked once, when the alert arrives. Online, the alert is shown at
            // once and the offline sheet is hidden.
            if (networkConnectivityManager.isNetworkAvailable()) {
                dialog = showAlert(uiAlert)
                binding.offlineSheet.root.visibility = View.GONE
            } else {
                val offlineBinding =
                    binding.offlineSheet.apply {
                        root.visibility = View.VISIBLE
                        titleText.visibility = View.VISIBLE
                        subtitleText.text = getText(R.string.offline_label)
                        primaryButton.visibility = View.VISIBLE
                        iconImage.visibility = View.GONE
                        primaryButton.setOnClickListener {
                            root.visibility = View.GONE
                        }
                    }
                // The secondary button retries the alert as it arrived: ErrorDialogData goes to
                // errorDialog, and AlertDialogData goes to showAlert. The retry runs when clicked,
                // without checking connectivity again. Any other AlertData leaves the secondary
                // button's listener untouched.
                val isError = uiAlert is ErrorDialogData
                offlineBinding.secondaryButton.also { button ->
                    when (isError) {
                        true -> {
                            button.setOnClickListener {
                                offlineBinding.root.visibility = View.GONE
                                errorDialog(uiAlert as ErrorDialogData)
                            }
                        }
                        else -> {
                            if (uiAlert is AlertDialogData) {
                                button.setOnClickListener {
                                    offlineBinding.root.visibility = View.GONE
                                    dialog = showAlert(uiAlert)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun HomeActivity.handleTabsBadgesVisibility(value: Any?) {
        logger.log(TAG, "tabsBadgesVisibilityLiveData received: $value")
        (value as Map<PlanType, Int>?)?.let { badges ->
            val containers =
                binding.bottomNavigation.binding
                    ?.container
                    ?.children
            // Walks every child of the bottom-navigation container. Children without a data
            // binding are skipped.
            containers?.forEach { child ->
                val binder = DataBindingUtil.getBinding<BottomNavigationItemBinding>(child)
                if (binder != null) {
                    val image = binder.iconImage
                    val label = binder.labelView
                    // The plan is found from the icon's tag string. A plan missing from the map
                    // counts as 0.
                    val plan = PlanType.findBy(image.tag.toString())
                    val badge = badges[plan] ?: 0
                    // A count of 3 shows the label "3". Zero or less sets the label to INVISIBLE,
                    // not GONE, so it keeps its space and the tab layout does not shift.
                    if (badge > 0) {
                        label.visibility = View.VISIBLE
                        label.text = "$badge"
                    } else {
                        label.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag passed to every log call in this observer.
         */
        const val TAG = "HomeLiveDataObserver"
    }
}
