package zalbenix

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.theme3.ThemeColors
import com.daltetia.android.R
import contracts.ThemedScreen
import databinding.FragmentTopicPreferenceBinding
import device.DisplayInfo
import insets.setMarginTop
import insets.statusBarHeight
import app.ambientsounds.ui.FragmentTab
import app.theme2.Theme
import viewmodel.BaseViewModel

class ZalbeNixFragment :
    BaseFragment<ZalbeNixView, ZalbeNixViewModel, FragmentTopicPreferenceBinding>(), ThemedScreen {

    lateinit var displayInfo: DisplayInfo

    override fun getLayoutResId(theme: Theme) = R.layout.fragment_topic_preference

    override fun getScreenName() = "ZalbeNixFragment"

    override fun getViewModelClass() = ZalbeNixViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colors come from the view model for the current theme, so the screen matches it from the
        // start.
        applyThemeColors(viewModelFactory.getFragmentVM(BaseViewModel::class.java, theme) as BaseViewModel)
        binding.toolbar.setMarginTop(statusBarHeight, true)
        // The navigation button closes the screen and the action button saves.
        binding.toolbar.setNavigationOnClickListener(ZalbeNixClickListener(this, 0))
        // Save stays disabled until saveEnabled reports a selection that differs from the saved
        // one.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener(ZalbeNixClickListener(this, 1))

        binding.radioGrid.setOnRadioSelectedListener(FragmentTab(this, 2))
        // subscribe observer to update preference topics list
        viewModel.topics.observe(this, TopicsUpdateCallback(this, 0))
        // subscribe observer to determine if save button is enabled
        viewModel.saveEnabled.observe(this, TopicsUpdateCallback(this, 1))
    }

    /**
     * Colors are applied again on every theme change, not only when the view is created.
     */
    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        applyThemeColors(viewModelFactory.getFragmentVM(BaseViewModel::class.java, theme) as BaseViewModel)
    }

    fun applyThemeColors(viewModel: BaseViewModel) {
        val binding = binding
        val fragmentContext = context
        // Without an attached context, nothing is recolored.
        if (fragmentContext != null) {
            val themedBinding = this.binding
            val container = themedBinding.container
            val colors = viewModel as ThemeColors
            container.setBackgroundColor(ContextCompat.getColor(container.context, colors.backgroundColor))
            val titleColor = ContextCompat.getColor(container.context, colors.textColor)
            val toolbar = themedBinding.toolbar
            toolbar.setTitleTextColor(titleColor)
            // SRC_ATOP tints the icon's shape and keeps its transparency. A toolbar without a
            // navigation icon is left as it is.
            toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), colors.iconColor),
                PorterDuff.Mode.SRC_ATOP
            )
            themedBinding.divider.setBackgroundColor(ContextCompat.getColor(container.context, colors.dividerColor))
            // titleText uses the same text color as the toolbar title.
            binding.titleText.setTextColor(ContextCompat.getColor(fragmentContext, colors.textColor))
        }
    }

    companion object {
        const val NO_ID: Int = 0
    }
}
