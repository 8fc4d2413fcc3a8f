/*
 * Routes observed values into a media player activity. One class implements Function1 so that each
 * instance can serve as a callback, and the integer kind fixed at construction picks the branch
 * that invoke runs. Each branch casts its argument to the type it expects and logs it. It then
 * changes the window flags, the fragment back stack, bottom sheets, alert dialogs, the loader view
 * or the activity's result. Kind 4 starts a review request and passes a new instance of kind 3, so
 * the outcome comes back through this same class.
 */
package app.mediaplayer.observers

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.ambientsounds.ui.AmbientSoundsBottomSheetFragment
import extensions.loadShareImage
import extensions.openUrl
import extensions.shareText
import extensions.showAlert
import app.base.BaseBottomSheetDialog
import app.base.BaseFragment
import app.feed.items.AnimationType
import app.feed.items.ConnectionFragmentFactory
import app.feed.items.FragmentFactoryA
import app.home.FragmentRequest
import app.home.FragmentTag
import app.listener2.ListenerHolder
import rating.create
import player.createPrimary
import player.createSecondary
import app.subscription.tiered.createAnimated
import app.listener2.ScreenType
import app.player.listeners.DispatchClickListener
import app.shell.BusyLoader as BusyLoaderState
import app.shell.ResourceUrl
import app.shell.ShareRequest
import app.port.feature.SleepTimerBottomSheet
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import ex.BundleFactory
import ft.FeatureFragmentFactory
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.AlertData
import state.ErrorState
import ui.display.DeviceScreen

/**
 * Holds no state besides the activity and the kind; branches read and write activity fields such
 * as alertDialog and resultIntent, so instances with different kinds share that state through the
 * activity.
 */
internal class MediaPlayerObserver(
    private val activity: MediaPlayerActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * p1 is cast per branch, so a value of a type other than the one the branch expects throws
     * ClassCastException; with the nullable casts, a null value is only logged and otherwise
     * changes nothing.
     */
    override fun invoke(p1: Any?) {
        val host = activity
        when (kind) {
            0 -> {
                val enabled = p1 as Boolean?
                val tag = host.TAG
                (host.logger).log(tag, "keepScreenOnLiveData received: $enabled")
                // Null leaves the window flags as they are; true adds flag 128 and false clears it
                // again.
                if (enabled != null) {
                    if (enabled) {
                        host.window.addFlags(128)
                    } else {
                        host.window.clearFlags(128)
                    }
                }
            }

            1 -> {
                val type = p1 as Boolean?
                val tag = host.TAG
                (host.logger).log(tag, "statusBarVisibilityLiveData received - type: $type")
                if (type != null) {
                    // True hides the status bar, makes it translucent and, on Android P and later,
                    // lets content extend into the display cutout on short edges. False only
                    // resets systemUiVisibility to layout-stable, so a translucent flag and cutout
                    // mode set earlier stay in place.
                    if (type) {
                        host.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                        host.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            host.window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        }
                    } else {
                        host.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                }
            }

            2 -> {
                val request = p1 as ShareRequest?
                val tag = host.TAG
                (host.logger).log(tag, "shareLiveData received - uiShare: $request")
                if (request != null) host.shareText(request)
            }

            3 -> {
                // Receives the result of the review flow started by kind 4; only a failure is
                // reported, with null and false as the extra arguments.
                val success = p1 as Boolean
                if (!success) {
                    host.errorReporting.reportError("InAppReview - failed", null, false)
                }
            }

            4 -> {
                val host2 = activity
                val tag = host2.TAG
                (host2.logger).log(tag, "inAppReviewRequest LiveData received")
                val flow = host2.dispatchingInjector
                // A new observer of kind 3 is the callback, so the review outcome returns to the
                // branch above.
                flow.requestReview(host2, MediaPlayerObserver(host2, 3))
            }

            5 -> {
                val holder = p1 as ListenerHolder?
                val tag = host.TAG
                (host.logger).log(tag, "dialogFragmentMovementLiveData received - `type`: ${holder?.type}")
                if (holder != null) {
                    val config = host.resources.configuration
                    // On a landscape phone no sheet is shown: the activity is turned to portrait
                    // and the branch returns before the overlay is hidden, and nothing from this
                    // request is kept here. Tablets in landscape go on normally.
                    if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val ds = host.displayInfo
                        val isTablet = (ds as DeviceScreen).isTablet()
                        if (!isTablet) {
                            host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            return
                        }
                    }
                    val type = holder.type
                    // Only some dialog types open a sheet; the others just hide the overlay
                    val dialog = when (type.ordinal) {
                        0, 1, 3 -> null
                        2 -> ConnectionFragmentFactory.create(MainViewModel::class.java, holder.createdAt)
                        4 -> {
                            val sleep = SleepTimerBottomSheet()
                            sleep.arguments = BundleFactory.create(
                                "ARG_MASTER_COMM_VIEW_MODEL", MainViewModel::class.java,
                                "CONNECTION_ID", holder.createdAt
                            )
                            sleep
                        }
                        5 -> {
                            val ambient = AmbientSoundsBottomSheetFragment()
                            ambient.arguments = BundleFactory.create(
                                "ARG_MASTER_COMM_VIEW_MODEL", MainViewModel::class.java,
                                "CONNECTION_ID", holder.createdAt
                            )
                            ambient
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (dialog != null) {
                        dialog.show(host.supportFragmentManager, type.name)
                    }
                    val binding = host.binding
                    // Hidden for every type that gets this far, including the types that show no
                    // sheet.
                    binding.overlayView.root.setVisibility(View.GONE)
                }
            }

            6 -> {
                val request = p1 as FragmentRequest?
                val ui = request?.fragmentType
                val tag = host.TAG
                (host.logger).log(tag, "fragmentLiveData received - type: $ui")
                if (request != null) {
                    // An existing fragment whose tag equals the type name is reused. Only when
                    // none is found, or the one found is not a BaseFragment, is a new one created
                    // by ordinal.
                    val screenName = request.fragmentType.name
                    val activeFragments = host.supportFragmentManager.fragments
                    var target: Any? = null
                    for (frag in activeFragments) {
                        if (frag.tag == screenName) {
                            target = frag
                            break
                        }
                    }

                    val current = target as? BaseFragment<*, *>
                    val container =
                        if (current == null) {
                            // Example: ordinal 1 builds an animated fragment with the request's
                            // createdAt and false, and any ordinal above 3 throws.
                            when (request.fragmentType.ordinal) {
                                0 -> FragmentFactoryA.createPrimary(MainViewModel::class.java, request.createdAt)
                                1 -> AnimationType.createAnimated(MainViewModel::class.java, request.createdAt, false)
                                2 -> FragmentFactoryA.createSecondary(MainViewModel::class.java, request.createdAt)
                                3 -> FeatureFragmentFactory.createFragment(MainViewModel::class.java, request.createdAt)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else null

                    val toKeep = request.keepPrevious
                    // keepPrevious clears the whole back stack, including its bottom entry, before
                    // the new fragment replaces the container's content.
                    if (toKeep) {
                        host.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    val fragId = host.binding.frameLayout.id
                    val tag2 = request.fragmentType.name
                    val fm = host.supportFragmentManager
                    val tx = fm.beginTransaction()
                    val useMultiTr = true
                    tx.setReorderingAllowed(useMultiTr)

                    // Any non-null transition selects the same four slide animations; the
                    // transition's value itself is not read.
                    if (request.transition != null) {
                        tx.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                            R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                    }
                    // container is non-null whenever current is null, because it is built in
                    // exactly that case.
                    val frag = current ?: container!!
                    tx.replace(fragId, frag, tag2)
                    // Only when shouldAnimate is true is the transaction added to the back stack,
                    // under the type name, so that a later pop can undo it.
                    if (request.shouldAnimate) {
                        tx.addToBackStack(tag2)
                    }
                    // commit only schedules the transaction, so the scan below runs against the
                    // fragment list as it was before this replacement is applied.
                    tx.commit()

                    val binding = host.binding
                    binding.overlayView.root.setVisibility(View.GONE)
                    // Every FragmentTag name is checked against the current fragments, and each
                    // matching BaseBottomSheetDialog is dismissed; a match of any other type is
                    // left alone.
                    val values = FragmentTag.values()
                    for (t in values) {
                        val active = host.supportFragmentManager.fragments
                        var match: Any? = null
                        for (a in active) {
                            if (a.tag == t.name) {
                                match = a
                                break
                            }
                        }

                        val bs = match as? BaseBottomSheetDialog<*, *>
                        if (bs != null) {
                            bs.dismiss()
                        }
                    }
                }
            }

            7 -> {
                val deepLink = p1 as String?
                val tag = host.TAG
                (host.logger).log(tag, "exitMasterViewLiveData received")
                // Any open alert is cancelled and forgotten before the activity finishes.
                host.alertDialog?.cancel()
                host.alertDialog = null
                // Without a deep link no result intent is set here; with one, a HomeActivity
                // intent carrying it under result_deeplink becomes the activity's resultIntent.
                if (deepLink != null) {
                    val intent = Intent(host, HomeActivity::class.java)
                    intent.putExtra("result_deeplink", deepLink)
                    host.resultIntent = intent
                }
                host.finish()
            }

            8 -> {
                val b = p1 as BusyLoaderState?
                val tag = host.TAG
                (host.logger).log(tag, "progressVisibilityLiveData received")
                if (b != null) {
                    val lottie = host.binding.lottieView
                    // A missing bias centres the loader, since 0.5 is the middle of the 0 to 1
                    // bias range; for example, 0.3 places it 30 percent of the way down its
                    // constraints.
                    val bias = b.verticalBias?.toFloat() ?: 0.5f
                    val lp = lottie.layoutParams
                    // Layout params are reassigned only when they are a ConstraintLayout's. Other
                    // types are left untouched.
                    if (lp is ConstraintLayout.LayoutParams) {
                        lp.verticalBias = bias
                        lottie.setLayoutParams(lp)
                    }
                    val show = b.show
                    // Visibility follows show on every update, so the same observer both shows and
                    // hides the loader.
                    if (show) lottie.setVisibility(View.VISIBLE) else lottie.setVisibility(
                        View.GONE
                    )
                }
            }

            9 -> {
                val tag = host.TAG
                (host.logger).log(tag, "popBackStackLiveData received")
                val fm = host.supportFragmentManager
                // Pops only the top entry, and the pop is scheduled rather than run at once.
                fm.popBackStack()
            }

            10 -> {
                val res = p1 as ResourceUrl?
                val tag = host.TAG
                (host.logger).log(tag, "loadWebpageLiveData received - url: ${res?.url}")
                if (res != null) {
                    host.openUrl(res.url, host.errorReporting)
                }
            }

            11 -> {
                val ui = p1 as ScreenType?
                val tag = host.TAG
                (host.logger).log(tag, "popBackStackUpToLiveData received - name: $ui")
                val fm = host.supportFragmentManager
                val nameOpt = ui?.name
                // A present name pops down to that entry and keeps it (flags 0). A null holder or
                // a null name passes 1, the value of FragmentManager.POP_BACK_STACK_INCLUSIVE,
                // together with a null name.
                val inclusive = if (ui != null && ui.name != null) 0 else 1
                fm.popBackStack(nameOpt, inclusive)
            }

            12 -> {
                val req = p1 as AlertData?
                val tag = host.TAG
                (host.logger).log(tag, "showAlertDialogLiveData received - uiAlert: $req")
                if (req != null) {
                    // Cancelling the previous dialog first keeps at most one alert referenced by
                    // the activity, and the new one replaces it.
                    val prev = host.alertDialog
                    prev?.cancel()
                    host.alertDialog = null
                    host.alertDialog = host.showAlert(req)
                }
            }

            13 -> {
                val err = p1 as ErrorState?
                val tag = host.TAG
                (host.logger).log(tag, "errorToastLiveData received")
                // The ErrorState's contents are not read: any non-null error makes the tab content
                // panel visible with the same unknown_error text.
                if (err != null) {
                    val cb = host.binding.tabContent
                    cb.root.setVisibility(View.VISIBLE)
                    cb.messageText.setText(activity.getString(R.string.unknown_error))
                    // setOnClickListener replaces any earlier listener, so repeated errors leave
                    // the button with exactly one listener.
                    cb.actionButton.setOnClickListener(
                        DispatchClickListener(
                            host,
                            22
                        )
                    )
                }
            }

            else -> {
                // Reached for every kind not matched above, which covers all values above 13 and
                // every negative value.
                val request = p1 as ShareRequest?
                val tag = host.TAG
                (host.logger).log(tag, "shareWithImageLiveData received - uiShare: $request")
                if (request != null) host.loadShareImage(
                    request,
                    host.errorReporting
                )
            }
        }
    }
}
