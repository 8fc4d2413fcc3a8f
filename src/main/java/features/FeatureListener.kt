package features

import app.dialog.AlertData
import app.session.ReferringPageInfo
import app.sharing.QuoteShareParams
import app.splash.ContentDelegate
import state.ErrorState

/**
 * The player activity's host as the screens and features shown in it reach it: it shows their
 * loader, banner, messages and dialogs, opens their links and sheets, shares quotes and closes
 * screens. Each call is handed to the activity through the host's events.
 */
interface FeatureListener {

    /** The result of a share link request ([state]: the error, or one with no message). */
    fun postShareResult(state: ErrorState?)

    /** A count a screen reports to the shell. */
    fun postCount(count: Int)

    /** Whether the shell's progress shows. */
    fun postFlag(flag: Boolean)

    /** Shows or hides the ambient sounds banner; a null [verticalBias] centres it. */
    fun postAmbientState(shown: Boolean, verticalBias: Float?)

    /** Shows or hides the banner. */
    fun postBannerState(visible: Boolean)

    /** Shows or hides the loading view. */
    fun postLoading(loading: Boolean)

    /** Shows [alert] (null: the general error message). */
    fun showMessage(alert: AlertData?)

    /** A dialog shown over the screens closed. */
    fun onDialogDismissed()

    /** Whether the screens may go back on their own (the player's host goes back through its own stack). */
    fun isBackNavigationAllowed(): Boolean

    /** The screen showing asks to close. */
    fun onCloseRequested()

    /** A setting a screen shows changed ([changed]); the screen closes. */
    fun onSettingChanged(changed: Boolean)

    /** Opens the sleep timer sheet for the player [listener] (the sheet sets its timer through it). */
    fun setSleepTimerListener(listener: ContentDelegate)

    /** Shares the image of the quote [request]. */
    fun shareQuoteImage(request: QuoteShareParams)

    /** Opens the app link [deepLink]; the player's host hands it back to the screen that opened the player. */
    fun openDeepLink(
        deepLink: String,
        subscriptionProperties: ReferringPageInfo?,
        callback: ((Any?) -> Unit)?,
        shouldReset: Boolean,
        immediateDismiss: Boolean,
        dontNavigate: Boolean
    )
}
