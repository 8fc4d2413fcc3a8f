/*
 * Builds the login screen for LoginPresenter and turns taps into presenter calls. One spannable
 * carrying the terms and privacy links is shown in two text views. The email buttons send an
 * AuthRequest built from the current email text. The Facebook and Google buttons show progress,
 * hand the presenter's result callback to the view's listener and log a button click. A positive
 * navigation result moves on to the player, and setTheme recolours the views from the
 * InverseThemeColors set for the theme.
 */
package app.login

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.auth.AuthRequest
import androidx.core.content.ContextCompat as ContextColors
import app.databinding.AbstractEmailFormBinding
import app.emaillogin.EmailLoginParams
import app.format.AnalyticsHelper.trackButtonClick as trackClick
import app.parcel.ScreenType
import app.imageload.makeClickable
import app.imageload.setClickableSpan
import app.navigation.setResultListener
import app.theme2.Theme
import app.theme3.InverseThemeColors
import app.contract.Sizeable
import com.daltetia.android.R
import storage.BackNavigable
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class LoginFragment : MasterViewModelListenerFragment<LoginScreen, LoginPresenter, AbstractEmailFormBinding>(),
        PlayerScreen, BackNavigable {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val viewModelClass: Class<LoginPresenter> get() {
        return LoginPresenter::class.java
    }

    override val screenName: String get() = "LoginFragment"

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val disclosureText = getString(R.string.sign_up_entry_disclaimer)
        val termsString = getString(R.string.terms_and_cond)
        val privacyPolicyString = getString(R.string.privacy_policy)

        // makeClickable builds the spannable from the disclaimer and makes the terms text
        // clickable in black; a tap opens the terms through the presenter's view.
        val spannableString = makeClickable(disclosureText,
                termsString,
                ContextColors.getColor(requireContext(), R.color.colorBlack)) { view ->
            viewModel.view?.openTerms()
        }


        // The privacy policy link is added to the same spannable, so the disclaimer ends up
        // carrying both links.
        setClickableSpan(spannableString,
                privacyPolicyString,
                ContextColors.getColor(requireContext(), R.color.colorBlack)) { view ->
            viewModel.view?.openPrivacyPolicy()
        }

        // Both text views show the same spannable; LinkMovementMethod is what lets the clickable
        // spans receive taps, and without it the links would render but do nothing.
        binding.subtitleText.text = spannableString
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.labelText.text = spannableString
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()
        binding.toolbar.setNavigationOnClickListener {
            viewModel.view?.close()
        }

        // The tertiary and quaternary buttons do the same thing: an email-only login with whatever
        // text is in emailInput at tap time, even if it is empty.
        binding.tertiaryButton.setOnClickListener {
            viewModel.performLogin(AuthRequest(email = EmailLoginParams(binding.emailInput.text.toString())))
        }


        // Facebook login: the presenter's onFacebookAuthResult is posted to the view's listener as
        // the callback to run with the Facebook result, then the click is logged under the page's
        // screen name with the tag auth.facebook.
        binding.primaryButton.setOnClickListener {
            val presenter = viewModel
            presenter.view?.showProgress(true, null)
            presenter.view?.facebookAuthListener?.postValue(presenter::onFacebookAuthResult)
            trackClick(presenter.analytics,
                    (presenter.pageInfo.a as ScreenType).screenName,
                    presenter.stringResources.getFormattedString(R.string.login_fb),
                    "auth.facebook")
        }

        // Same flow for Google, using onGoogleAuthResult and the tag auth.google.
        binding.secondaryButton.setOnClickListener {
            val presenter = viewModel
            presenter.view?.showProgress(true, null)
            presenter.view?.googleAuthListener?.postValue(presenter::onGoogleAuthResult)
            trackClick(presenter.analytics,
                    (presenter.pageInfo.a as ScreenType).screenName,
                    presenter.stringResources.getFormattedString(R.string.login_google),
                    "auth.google")

        }

        binding.quaternaryButton.setOnClickListener {
            viewModel.performLogin(AuthRequest(email = EmailLoginParams(binding.emailInput.text.toString())))
        }

        // Only a positive result continues to the player; any other result leaves the screen as it
        // is.
        setResultListener { item ->
            if (item.isPositive) {
                viewModel.navigateToPlayer()
            }
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        binding.apply {
            val colorSet = viewThemeProvider.getViewTheme(Sizeable::class.java, theme) as InverseThemeColors
            root.setBackgroundColor(ContextColors.getColor(
                    root.context,
                    colorSet.getMinimum()))
            var offsetColor = ContextColors.getColor(
                    root.context,
                    colorSet.getOffset())
            footerText.setTextColor(offsetColor)
            // Title, error and subtitle text use colorGrey7 when the variant is 0 and
            // colorSleepSecondary for any other variant.
            offsetColor = ContextColors.getColor(
                    root.context,
                    when (colorSet.variant) {
                        0 -> R.color.colorGrey7
                        else -> R.color.colorSleepSecondary
                    })
            titleText.setTextColor(offsetColor)
            errorText.setTextColor(offsetColor)
            subtitleText.setTextColor(offsetColor)
            offsetColor = ContextColors.getColor(
                    root.context,
                    colorSet.getOffset())
            toolbar.setTitleTextColor(offsetColor)
            // The toolbar's back icon is tinted with the step colour; SRC_ATOP keeps the icon's
            // shape while replacing its colour.
            toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(ContextColors.getColor(
                    requireContext(),
                    colorSet.getStep()), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
