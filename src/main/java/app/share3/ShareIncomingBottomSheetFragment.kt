/*
 * Hosts the incoming-share bottom sheet. It inflates a fixed layout, sends action button clicks to
 * the view model and colors the sheet from the current theme variant, then subscribes one
 * IncomingStateObserver to each view model stream. Theming is decided once each time the view is
 * created, from the variant read off the view theme provider: variant 0 takes the grey and blue
 * resources, and any other value takes the sleep and brand-accent ones. The observers are
 * registered last, after the views are configured.
 */
package app.share3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import workflow.MasterViewModelFragment
import com.daltetia.android.R
import app.databinding.LottieScrollBinding
import app.fade.FadeTheme as DeepLinkData
import app.contract.Fadeable as ThemeOverrides
import app.navigation.Navigator as ForYouCarouselListener
import app.theme2.Theme

class ShareIncomingBottomSheetFragment : MasterViewModelFragment<ForYouCarouselListener, ShareModalViewModel, LottieScrollBinding>() {

    companion object {

    }

    /**
     * The same layout is returned for every theme; the theme argument is not used.
     */
    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_share_incoming_bottom_sheet
    }

    override val screenName: String get() {
        return "JalleTixBottomSheetFragment"
    }

    override val viewModelClass: Class<ShareModalViewModel> get() {
        return ShareModalViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding setup below follows the base view creation, and this root view is what the
        // method returns.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Clicks go to the view model, which disables and re-enables this button through
        // loadingLiveData.
        binding?.actionButton?.setOnClickListener { viewModel.sharingComplete() }
        // Body text starts hidden and nothing in this fragment shows it again, though it is still
        // colored below.
        binding?.bodyText?.visibility = View.GONE
        binding?.scrollView?.let {
            ViewCompat.setNestedScrollingEnabled(it, true)
        }
        // Each use below casts this theme to the fade theme type, so a theme of any other type
        // throws a ClassCastException.
        val themeOverrides = viewThemeProvider.getViewTheme(ThemeOverrides::class.java, getAppTheme())
        binding?.contentLayout?.setBackgroundResource(
            when ((themeOverrides as DeepLinkData).variant) {
                0 -> {
                    R.drawable.drawable_background_bottom_sheet
                }
                else -> {
                    R.drawable.drawable_background_bottom_sheet_sleep
                }
            }
        )

        binding?.footerText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                when ((themeOverrides as DeepLinkData).variant) {
                    0 -> {
                        R.color.colorGrey9
                    }
                    else -> {
                        R.color.colorWhite
                    }
                }
            )
        )
        binding?.titleText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                when ((themeOverrides as DeepLinkData).variant) {
                    0 -> {
                        R.color.colorGrey5
                    }
                    else -> {
                        R.color.colorSleep2
                    }
                }
            )
        )
        binding?.divider?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                when ((themeOverrides as DeepLinkData).variant) {
                    0 -> {
                        R.color.colorGrey3
                    }
                    else -> {
                        R.color.colorSleepPrimary
                    }
                }
            )
        )

        binding?.bodyText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                when ((themeOverrides as DeepLinkData).variant) {
                    0 -> {
                        R.color.colorGrey7
                    }
                    else -> {
                        R.color.colorSleep2
                    }
                }
            )
        )
        // The button background is a selector drawable, so its look follows the enabled state that
        // the loading stream sets.
        binding?.actionButton?.setBackgroundResource(
            when ((themeOverrides as DeepLinkData).variant) {
                0 -> {
                    R.drawable.selector_background_primary_button_blue
                }
                else -> {
                    R.drawable.selector_background_primary_button_brand_accent
                }
            }
        )
        // Type numbers must match IncomingStateObserver's branches: 0 content, 1 result (dismiss),
        // 2 loading (button enabled), 3 progress (card or animation).
        viewModel.shareModelLiveData.observe(this, IncomingStateObserver(this, 0))
        viewModel.shareResultLiveData.observe(this, IncomingStateObserver(this, 1))
        viewModel.loadingLiveData.observe(this, IncomingStateObserver(this, 2))
        viewModel.progressLiveData.observe(this, IncomingStateObserver(this, 3))
        return rootView
    }

}
