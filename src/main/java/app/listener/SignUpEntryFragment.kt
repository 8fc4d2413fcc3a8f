/*
 * Runs the sign-up entry screen and hands each of its three routes (email, Facebook and Google) to
 * SignUpViewModel, whose `view` is the host listener that shows progress, dialogs and login
 * results. Email sign-up takes two taps. The first tap only sets the view model's flag and fires
 * `proceedEvent`, which this fragment turns into focus on the email field. The second tap submits.
 * The social buttons register a result callback with the host, then either forward the token to
 * the view model or hide progress and report the error. The view model's text events fill the
 * header fields, and `setTheme` recolours everything from one InverseThemeColors lookup.
 */
package app.listener

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.contract.Sizeable
import app.databinding.LoginFormBinding
import app.devconsole.DevConsoleTextWatcher
import app.dialog.DialogCallback
import app.imageload.WindowFocusListener
import app.imageload.makeClickable
import app.imageload.setClickableSpan
import app.login.LoginErrorType
import app.parcel.ScreenType
import app.theme2.Theme
import app.theme3.InverseThemeColors
import app.tracking.sendClickEvent
import app.util.FragmentUtils
import com.daltetia.android.R
import storage.BackNavigable
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class SignUpEntryFragment : MasterViewModelListenerFragment<SignUpEntryListener, SignUpViewModel, LoginFormBinding>(), PlayerScreen, BackNavigable {

    private val inputWatcher = DevConsoleTextWatcher(this, 6)

    override val screenName: String get() = "SignUpEntryFragment"

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_sign_up_entry

    override val viewModelClass: Class<SignUpViewModel> get() {
        return SignUpViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.helpButton.setOnClickListener {
            viewModel.submitEmailSignUp()
        }

        //Facebook
        binding.primaryButton.setOnClickListener {
            // Inside `apply`, calls such as `sendFacebookAuthToAPI`, `showError`, `analytics` and
            // `pageInfo` resolve against the view model.
            viewModel.apply {
                viewModel.view?.showProgress(true, null)
                // The callback runs once the host has a Facebook result. Until then the progress
                // indicator shown above stays up.
                viewModel.view?.observeFacebookLogin { result ->
                    val fbLoginParams = result.data
                    if (fbLoginParams != null) {
                        sendFacebookAuthToAPI(fbLoginParams.facebookId, fbLoginParams.accessToken)
                    } else {
                        viewModel.view?.showProgress(false, null)
                        // A user cancellation only hides progress. Every other failure opens an
                        // error dialog.
                        if (result.error?.type == LoginErrorType.CANCELLED) return@observeFacebookLogin
                        // Code 201 marks a Facebook failure. With an error type named X, the
                        // dialog title ends in " (201 - X)".
                        showError(201, errorCode = result.error?.type?.name)
                    }
                }

                // Relies on `populatePageInfo` having stored a ScreenType in `pageInfo.a`.
                analytics.sendClickEvent(
                    (pageInfo.a as ScreenType).pageId,
                    stringResources.getFormattedString(arrayOf(), R.string.sign_up_fb),
                    "auth.facebook"
                )
            }
        }

        //Google
        binding.secondaryButton.setOnClickListener {
            viewModel.apply {
                viewModel.view?.showProgress(true, null)
                viewModel.view?.observeGoogleLogin { result ->
                    val tokenParam = result.data
                    if (tokenParam != null) {
                        sendGoogleAuthToAPI(tokenParam.accessToken)
                    } else {
                        viewModel.view?.showProgress(false, null)
                        if (result.error?.type == LoginErrorType.CANCELLED) return@observeGoogleLogin
                        // Code 200 marks a Google failure. The title is built the same way as for
                        // Facebook.
                        showError(200, errorCode = result.error?.type?.name)
                    }
                }

                analytics.sendClickEvent(
                    (pageInfo.a as ScreenType).pageId,
                    stringResources.getFormattedString(arrayOf(), R.string.sign_up_google),
                    "auth.google"
                )
            }
        }

        //set button state
        binding.helpButton.isClickable = false
        binding.signUpButton.isClickable = false
        // Both fields share one watcher instance.
        binding.emailField.addTextChangedListener(inputWatcher)
        binding.passwordField.addTextChangedListener(inputWatcher)
        val proceed = { viewModel.submitEmailSignUp() }
        // Replaces the listener set at the top of this method. Both call `submitEmailSignUp`, so
        // the first tap reveals the form and later taps submit it.
        binding.helpButton.setOnClickListener { proceed() }
        binding.signUpButton.setOnClickListener { proceed() }
        FragmentUtils.register(this, DialogCallback(this, 7))

        //terms text click
        val fullText = getString(R.string.sign_up_entry_disclaimer)
        val firstTextAsClickable = getString(R.string.terms_and_cond)
        val secondTextAsClickable = getString(R.string.privacy_policy)

        // The returned spannable carries the terms link. The next call adds the privacy link to
        // the same object before it is set on the footer.
        val spannableString = makeClickable(fullText, firstTextAsClickable, ContextCompat.getColor(requireContext(), R.color.colorBlack)) {
            viewModel.view?.openTerms()
        }
        setClickableSpan(spannableString, secondTextAsClickable, ContextCompat.getColor(requireContext(), R.color.colorBlack)) {
            viewModel.view?.openPrivacyPolicy()
        }
        binding.footerText.text = spannableString
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()

        // Fires after the first email tap. If the window lacks focus yet, the work waits for a
        // WindowFocusListener instead of running at once.
        viewModel.proceedEvent.observe(
                viewLifecycleOwner,
                Observer {
                    it?.run {
                        with(binding.emailField) {
                            requestFocus()
                            if (hasWindowFocus()) {
                                com.bumptech.glide.d_2.c1(this)
                            } else {
                                viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusListener(this))
                            }
                        }
                    }
                })

        // The title string goes to both `hintText` and `captionText`.
        viewModel.titleText.observe(
                viewLifecycleOwner,
                Observer {
                    it?.let {
                        binding.hintText.setText(it)
                        binding.captionText.setText(it)
                    }
                })

        // The description string goes to `titleText` and `subtitleText`.
        viewModel.descriptionText.observe(
                viewLifecycleOwner,
                Observer {
                    it?.let {
                        binding.titleText.setText(it)
                        binding.subtitleText.setText(it)
                    }
                })
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        binding.run {
            // One theme lookup supplies every colour below: minimum for the background, offset for
            // the hint, caption and toolbar title, and step for the navigation icon.
            val themeColors = viewThemeProvider.getViewTheme(Sizeable::class.java, theme) as InverseThemeColors
            rootLayout.setBackgroundColor(ContextCompat.getColor(rootLayout.context, themeColors.getMinimum()))
            val themeColor = ContextCompat.getColor(rootLayout.context, themeColors.getOffset())
            hintText.setTextColor(themeColor)
            captionText.setTextColor(themeColor)
            val textColor = ContextCompat.getColor(
                rootLayout.context,
                if (themeColors.variant == 0) R.color.colorGrey7 else R.color.colorSleepSecondary
            )
            titleText.setTextColor(textColor)
            errorText.setTextColor(textColor)
            subtitleText.setTextColor(textColor)
            footerText.setTextColor(textColor)

            toolbar.setTitleTextColor(ContextCompat.getColor(rootLayout.context, themeColors.getOffset()))
            // With no navigation icon, the safe call skips the tint. SRC_ATOP recolours the icon's
            // pixels but keeps its shape.
            toolbar.navigationIcon?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), themeColors.getStep()), PorterDuff.Mode.SRC_ATOP
                )
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
