/*
 * Builds the bottom sheet shown for an incoming share when the user has no session. Its button
 * offers sign-up and its body text offers login. The view model's redeemResultEvent fills the
 * texts and the image. Any post to logoutResultEvent dismisses the sheet, including the null that
 * either click or the view model's redeem posts. Colors and backgrounds follow the theme variant:
 * 0 is day and any other value is sleep.
 */
package app.jalletix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.contract.Cancellable
import app.imageload.boldSubstring
import app.imageload.loadImageInto
import app.imageload.underline
import app.cancel.CancelTheme as ThemeSettings
import app.theme2.Theme
import app.home.MainViewModel
import app.home.MainViewModel as ShareIncomingNoSessionListener
import app.databinding.LottieScrollBinding
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import androidx.core.view.ViewCompat as ViewCompatUtils
import workflow.MasterViewModelFragment

class ShareIncomingNoSessionBottomSheetFragment() :
    MasterViewModelFragment<ShareIncomingNoSessionListener, ShareIncomingNoSessionViewModel, LottieScrollBinding>() {

    override val screenName: String get() = "JalleTixNoSessionBSFragment"

    override val viewModelClass: Class<ShareIncomingNoSessionViewModel> get() =
        ShareIncomingNoSessionViewModel::class.java

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_share_incoming_bottom_sheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call inflates the layout and sets binding, so every binding access below must
        // come after it.
        val resultantView = super.onCreateView(inflater, container, savedInstanceState)
        // Closes the sheet through the host and opens sign-up, then posts to logoutResultEvent so
        // the observer below dismisses the fragment; the posted value is null because that
        // observer ignores it.
        binding?.actionButton?.setOnClickListener {
            (viewModel.masterCommListener as ShareIncomingNoSessionListener?)?.closeBottomSheet()
            (viewModel.masterCommListener as ShareIncomingNoSessionListener?)?.openSignUp()
            viewModel.logoutResultEvent.value = null
        }
        binding?.actionButton?.isEnabled = true
        binding?.bodyText?.visibility = View.VISIBLE

        // Bolds the login word inside the already-have-account text and underlines it as well;
        // this text stays until a redeemResultEvent value replaces it with the subtitle.
        boldSubstring(getString(R.string.already_have_account), getString(R.string.login))
            .also {
                underline(it, getString(R.string.login))
            }.let {
                binding?.bodyText?.text = it
            }

        // The whole body text is the tap target for login, not only the underlined word, and the
        // click still opens login after the subtitle replaces the text.
        binding?.bodyText?.setOnClickListener {
            (viewModel.masterCommListener as ShareIncomingNoSessionListener?)?.closeBottomSheet()
            (viewModel.masterCommListener as MainViewModel?)?.openLogin()
            viewModel.logoutResultEvent.value = null
        }

        binding?.scrollView?.let {
            // Nested scrolling lets the scroll view handle drags inside the sheet.
            ViewCompatUtils.setNestedScrollingEnabled(
                it,
                true
            )
        }

        val themeSettings =
            viewThemeProvider.getViewTheme(Cancellable::class.java, getAppTheme()) as ThemeSettings
        // Variant 0 picks the day resources; every other variant falls to the sleep ones.
        val isDay = themeSettings.variant == 0
        binding?.contentLayout?.setBackgroundResource(
            if (isDay) {
                R.drawable.drawable_background_bottom_sheet
            } else {
                R.drawable.drawable_background_bottom_sheet_sleep
            }
        )
        binding?.footerText?.setTextColor(
            ContextColors.getColor(
                requireContext(),
                if (isDay) R.color.colorGrey9 else R.color.colorWhite
            )
        )
        binding?.titleText?.setTextColor(
            ContextColors.getColor(
                requireContext(),
                if (isDay) R.color.colorGrey5 else R.color.colorSleep2
            )
        )
        binding?.divider?.setBackgroundColor(
            ContextColors.getColor(
                requireContext(),
                if (isDay) R.color.colorGrey3 else R.color.colorSleepPrimary
            )
        )
        binding?.bodyText?.setTextColor(
            ContextColors.getColor(
                requireContext(),
                if (isDay) R.color.colorGrey7 else R.color.colorSleep2
            )
        )
        binding?.actionButton?.setBackgroundResource(
            if (isDay) R.drawable.selector_background_primary_button_blue else R.drawable.selector_background_primary_button_brand_accent
        )

        // The fields map crosswise: the footer gets title, the title gets description and the body
        // gets subtitle. A null value leaves the texts as set above.
        viewModel.redeemResultEvent.observe(this) {
            it?.let {
                binding?.footerText?.text = it.title
                binding?.actionButton?.text = it.primaryButtonText
                binding?.bodyText?.text = it.subtitle
                binding?.titleText?.text = it.description
                loadImageInto(it.shareImageUrl, binding?.imageView, theme = getAppTheme())
            }
        }

        // Any post dismisses, whatever its value.
        viewModel.logoutResultEvent.observe(this) {
            dismiss()
        }
        return resultantView
    }

    companion object {
        @JvmStatic
        val MODE_DEFAULT = 0
    }
}
