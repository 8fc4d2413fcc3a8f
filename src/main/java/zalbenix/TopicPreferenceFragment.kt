/*
 * Shows the topic preference screen: it themes the root, toolbar, divider and title, and wires
 * clicks and view model data to the views. onViewCreated starts with the save button disabled and
 * hooks the toolbar and button to TopicPreferenceClickListener. It then observes the view model's
 * topics and saveEnabled events through TopicsUpdateCallback, which fills the grid and toggles the
 * button. setTheme reapplies the same colors, so a theme switch repaints the same views.
 */
package zalbenix

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.FunctionObserver
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import workflow.MasterViewModelListenerFragment
import app.theme3.ThemeColors
import com.daltetia.android.R
import storage.PlayerScreen as ThemedScreen
import app.databinding.MultiSelectGridBaseBinding as FragmentTopicPreferenceBinding
import display.DisplayInfo
import app.ambientsounds.ui.FragmentTab
import app.theme2.Theme
import app.contract.Bounded as BaseViewModel

class TopicPreferenceFragment :
    MasterViewModelListenerFragment<TopicPreferenceView, TopicPreferenceViewModel, FragmentTopicPreferenceBinding>(), ThemedScreen {

    /**
     * Must be set before the topics observer fires, because TopicsUpdateCallback reads it to build
     * radios and pick the column count; reading it unset throws.
     */
    lateinit var displayInfo: DisplayInfo

    override fun layoutResId(theme: Theme) = R.layout.fragment_topic_preference

    override val screenName = "ZalbeNixFragment"

    override val viewModelClass = TopicPreferenceViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme from the provider is cast here to BaseViewModel and again to ThemeColors
        // inside applyThemeColors, so a theme of another type throws ClassCastException.
        applyThemeColors(viewThemeProvider.getViewTheme(BaseViewModel::class.java, theme) as BaseViewModel)
        binding.toolbar.setMarginTop(getStatusBarHeight(), true)
        binding.toolbar.setNavigationOnClickListener(TopicPreferenceClickListener(this, 0))
        // Stays disabled until the saveEnabled observer reports a selection that differs from the
        // original and is not empty.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener(TopicPreferenceClickListener(this, 1))

        binding.radioGrid.onRadioSelectedListener = FragmentTab(this, 2)
        // subscribe observer to update preference topics list
        viewModel.topics.observe(viewLifecycleOwner, FunctionObserver(TopicsUpdateCallback(this, 0), 0))
        // subscribe observer to determine if save button is enabled
        viewModel.saveEnabled.observe(viewLifecycleOwner, FunctionObserver(TopicsUpdateCallback(this, 1), 1))
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        applyThemeColors(viewThemeProvider.getViewTheme(BaseViewModel::class.java, theme) as BaseViewModel)
    }

    fun applyThemeColors(viewModel: BaseViewModel) {
        val binding = binding
        val fragmentContext = this.context
        // Without a context nothing is recolored, so the views keep whatever colors they had.
        if (fragmentContext != null) {
            val themedBinding = this.binding
            val container = themedBinding.root
            val colors = viewModel as ThemeColors
            container.setBackgroundColor(ContextCompat.getColor(container.context, colors.minimum))
            val titleColor = ContextCompat.getColor(container.context, colors.offset)
            val toolbar = themedBinding.toolbar
            toolbar.setTitleTextColor(titleColor)
            // SRC_ATOP tints only the icon's opaque pixels; a toolbar without a navigation icon is
            // skipped by the safe call.
            toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), colors.iconColor()),
                PorterDuff.Mode.SRC_ATOP
            )
            themedBinding.dividerView.setBackgroundColor(ContextCompat.getColor(container.context, colors.length))
            binding.titleText.setTextColor(ContextCompat.getColor(fragmentContext, colors.offset))
        }
    }

    companion object {
        /** The screen for the master view model [masterClass] at [connectionId]; [isChild]: shown inside another screen. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
            questions.QuestionFragments.withArguments(TopicPreferenceFragment(), masterClass, connectionId, isChild)

        const val NO_ID: Int = 0
    }
}
