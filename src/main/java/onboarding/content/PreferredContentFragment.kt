/*
 * Shows the onboarding screen where users pick preferred content types. Once the view exists, it
 * connects the back and continue actions to `ClickHandler` (values 0 and 1) and the radio group to
 * a selection listener. It observes the view model's `selections` and `canContinue` through
 * `SelectionObserver` modes 0 and 1, which build the option views and enable the button.
 * `setTheme` colours the root, the texts, the toolbar and each themeable option.
 */
package onboarding.content

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat as ContextColors
import com.daltetia.android.R
import app.databinding.ReminderTimeBindingBase
import display.DisplayInfo
import androidx.core.view.children
import app.navigation.Navigator as DeepLinkType
import app.theme3.ThemeColors
import listeners.PageListener
import app.base.FunctionObserver
import app.ops.TensorOps
import selection.SelectionListenerImpl
import app.theme2.Theme
import listeners.ThemeAware
import thememodes.ThemeType
import app.contract.Bounded
import workflow.MasterViewModelListenerFragment

class PreferredContentFragment :
    MasterViewModelListenerFragment<DeepLinkType, PreferredContentViewModel, ReminderTimeBindingBase>(), PageListener {

    /**
     * Read by `SelectionObserver` whenever it builds option views, so it must be assigned before
     * `selections` emits or the access throws.
     */
    lateinit var displayInfo: DisplayInfo

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_select_preferred_content
    }

    override val screenName: String
        get() = "SelectPreferredContentFragment"

    override val viewModelClass: Class<PreferredContentViewModel>
        get() = PreferredContentViewModel::class.java

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Pushes the toolbar down by the status bar height so the two do not overlap.
        TensorOps.setMarginTop(binding.toolbar, TensorOps.getStatusBarHeight(this), true)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 0))
        binding.setButton.setOnClickListener(ClickHandler(this, 1))
        binding.daysRadioGroup.onRadioSelectedListener = SelectionListenerImpl(this, 1)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and never touch a dead binding.
        viewModel.selections.observe(viewLifecycleOwner, FunctionObserver(SelectionObserver(this, 0), 21))
        viewModel.canContinue.observe(viewLifecycleOwner, FunctionObserver(SelectionObserver(this, 1), 21))
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        binding.apply {
            val boundTheme = viewThemeProvider.getViewTheme(Bounded::class.java, theme) as Bounded
            root.setBackgroundColor(ContextColors.getColor(root.context, boundTheme.getMinimum()))
            title.setTextColor(ContextColors.getColor(root.context, boundTheme.getOffset()))
            // The theme is cast to `ThemeColors` here, which throws if the provided `Bounded`
            // theme does not implement it.
            description.setTextColor(ContextColors.getColor(root.context, (boundTheme as ThemeColors).iconColor()))
            toolbar.setTitleTextColor(ContextColors.getColor(root.context, boundTheme.getOffset()))
            toolbar.navigationIcon?.let { icon ->
                icon.colorFilter = PorterDuffColorFilter(ContextColors.getColor(
                    requireContext(), boundTheme.getStep()), PorterDuff.Mode.SRC_ATOP)
            }
            // Pass the theme on to every themeable option inside the radio group
            val container = daysRadioGroup.binding.container
            // Only options already inside the radio group when the theme is applied are themed;
            // children that are not `ThemeAware` are skipped.
            container.children.filter { it is ThemeAware }.forEach {
                (it as ThemeAware).applyTheme(theme, ThemeType.SYSTEM)
            }
        }
    }

    companion object {
        /** The screen for the master view model [masterClass] at [connectionId]; [isChild]: shown inside another screen. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
            questions.QuestionFragments.withArguments(PreferredContentFragment(), masterClass, connectionId, isChild)

        @JvmField
        val defaultIndex = 0
    }
}
