/*
 * Holds the sign-up state and starts `signUpUseCase` for the email, Facebook and Google routes.
 * Each route sends a SignUpRequest that fills a different field, paired with a DataObserver tagged
 * with the same AuthProvider. The email route is a two-call state machine guarded by
 * `emailSubmitted`. Failures become error dialogs through the host listener. The screen type set
 * in `populatePageInfo` is what the analytics calls later cast back, and `onCleared` disposes the
 * use case.
 */
package app.listener

import androidx.appcompat.widget.u3_2
import app.dialog.AlertDialogData
import app.dialog.ErrorDialogData
import app.input.GoogleSignupLoginInput as Attribution
import app.base.SingleLiveEvent
import app.callbacks.TaggedAction
import app.signup.EmailCredentials
import app.deeplink.DataObserver
import logging.Logger2
import app.parcel.ScreenType
import app.signup.AuthProvider
import app.signup.SignUpRequest
import app.signup.SignUpUseCase
import app.tracking.sendClickEvent
import app.sharing.FacebookLoginParams as InviteInfo
import app.usecase.UseCase
import app.wrap.StringResources
import com.daltetia.android.R
import ui.Analytics2
import workflow.WorkflowViewModel

class SignUpViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val signUpUseCase: SignUpUseCase,
    val stringResources: StringResources
) : WorkflowViewModel(logger, analytics) {

    /** The host the sign-up screen talks to. */
    val view: SignUpEntryListener? get() = masterCommListener as SignUpEntryListener?

    var emailSubmitted = false

    /** Whether the soft keyboard was seen open over the sign-up screen (the keyboard listener sets it). */
    var keyboardShown = false
    /**
     * Both credentials must be non-empty when the second email submit arrives, or a validation
     * dialog opens instead.
     */
    var email = ""
    var password = ""
    val proceedEvent = SingleLiveEvent<Unit>()
    val titleText = SingleLiveEvent<String>()
    val descriptionText = SingleLiveEvent<String>()


    /**
     * The ScreenType stored here supplies the page id for every `sendClickEvent` on this screen.
     */
    override fun populatePageInfo(pageInfo: u3_2) {
        pageInfo.a = ScreenType.AUTHENTICATION_SELECTION_SIGN_UP
        setScreenReady(true)
    }

    override fun setupComponents() {
        // With no host attached, neither text event is set and the header stays empty.
        view?.let { listener ->
            val descriptionId =
                if(listener.linkedUserInfoVl.isSir)
                R.string.sign_up_entry_desc
                else R.string.sign_up_split_a_desc
            titleText.value = stringResources.getFormattedString(arrayOf(), R.string.sign_up_entry_title_start)
            descriptionText.value = stringResources.getFormattedString(arrayOf(), descriptionId)
        }
    }

    fun submitEmailSignUp() {
        // Example: the first call sets the flag and emits `proceedEvent`. A later call with email
        // "a" and an empty password opens the "inputs not valid" dialog. Once both fields are
        // filled, the request starts.
        if (emailSubmitted) {
            if (email.isNotEmpty() && password.isNotEmpty()) {
                view?.showProgress(true, null)
                // Input stays disabled while the request runs.
                view?.inputEnabled?.setValue(false)

                UseCase.subscribe(signUpUseCase,
                    DataObserver(this, AuthProvider.EMAIL),
                    SignUpRequest(userInfo = EmailCredentials(password, email), signUpType = AuthProvider.EMAIL)
                )
                analytics.sendClickEvent((pageInfo.a as ScreenType).pageId, stringResources.getFormattedString(arrayOf(), R.string.sign_up_with_email), "auth.email")
            } else {
                val title = stringResources.getFormattedString(arrayOf(), R.string.sign_up_inputs_not_valid_title)
                val message = stringResources.getFormattedString(arrayOf(), R.string.sign_up_inputs_not_valid_msg)
                val dialogData = AlertDialogData(title, message, stringResources.getFormattedString(arrayOf(), R.string.ok), null)
                view?.showDialog(dialogData)
                view?.dialogLiveEvent?.setValue(null)
            }
        } else {
            emailSubmitted = true
            proceedEvent.value = Unit
        }
    }

    fun sendFacebookAuthToAPI(facebookId: String, facebookAccessToken: String) {
        // Only the Facebook id is logged, not the access token.
        logger.debug(TAG, "sendFacebookAuthToAPI: facebookId: $facebookId")
        UseCase.subscribe(signUpUseCase,
                DataObserver(this, AuthProvider.FACEBOOK),
                SignUpRequest(inviteInfo = InviteInfo(facebookId = facebookId, accessToken = facebookAccessToken), signUpType = AuthProvider.FACEBOOK)
        )
    }

    fun sendGoogleAuthToAPI(accessToken: String) {
        logger.debug(TAG, "sendGoogleAuthToAPI")
        UseCase.subscribe(signUpUseCase,
                DataObserver(this, AuthProvider.GOOGLE),
                SignUpRequest(attribution = Attribution(accessToken), signUpType = AuthProvider.GOOGLE)
        )
    }

    fun showErrorDialog(title: String, message: String) {
        val dialogData = ErrorDialogData(title, message, false, stringResources.getFormattedString(arrayOf(), R.string.ok), null, stringResources.getFormattedString(arrayOf(), R.string.get_help),
            { TaggedAction(this, 29)() })
        view?.showErrorDialog(dialogData)
        view?.dialogLiveEvent?.setValue(null)
    }

    /**
     * Examples: `showError(200)` gives title + " (200)". `showError(5, AuthProvider.EMAIL)` gives
     * " (5:EMAIL)". `showError(201, errorCode = "X")` gives " (201 - X)". `showError(null)` leaves
     * the bare title. The message is always the unknown-error string.
     */
    fun showError(errorId: Int?, authProvider: AuthProvider? = null, errorCode: String? = null) {
        val codeStr = errorCode?.let { "$errorId - $it" } ?: run { errorId }
        val extra = authProvider?.let { provider -> ":${provider.name}" }
        val title = stringResources.getFormattedString(arrayOf(), R.string.sign_up_error_title) +
                codeStr?.let { " ($it${extra ?: ""})" }.orEmpty()
        val message = stringResources.getFormattedString(arrayOf(), R.string.unknown_error)
        showErrorDialog(title, message)
        view?.dialogLiveEvent?.setValue(null)
    }

    override fun onCleared() {
        // Disposes the use case's subscriptions before the base class clears its own state.
        signUpUseCase.dispose()
        super.onCleared()
    }

    companion object { const val TAG = "SignUpViewModel" }
}
