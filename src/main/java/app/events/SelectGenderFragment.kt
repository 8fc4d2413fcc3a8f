/*
 * Shows the gender question screen, with a toolbar, title, subtitle, action and radio group,
 * backed by GenderViewModel. onViewCreated places the toolbar below the status bar. It sends
 * toolbar navigation and subtitle taps through ClickDispatcher to the master listener and observes
 * selectedGender. setTheme colours each view from the theme's Bounded entry, read as ThemeColors,
 * and passes the raw theme on to the radio group.
 */
package app.events

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import app.base.FunctionObserver
import app.contract.Bounded
import app.databinding.RadioToolbarBinding
import app.dispatch.MultiCaseCallback
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.theme2.Theme
import app.theme3.ThemeColors
import androidx.core.content.ContextCompat as ContextColors
import com.daltetia.android.R
import display.DisplayInfo
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class SelectGenderFragment : MasterViewModelListenerFragment<EventSink, GenderViewModel, RadioToolbarBinding>(),
    PlayerScreen {
    override val screenName: String get() = "SelectGenderFragment"

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var displayInfo: DisplayInfo

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_select_gender
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The base setup runs before binding or viewModel are used below.
        super.onViewCreated(view, savedInstanceState)
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        binding.toolbar.setMarginTop(getStatusBarHeight(), true)

        // Mode 0 makes the navigation icon call navigateBack; mode 1 makes subtitle taps call
        // dispatch(null) on the master listener.
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 0))
        binding.subtitle.setOnClickListener(ClickDispatcher(this, 1))

        // The observer is bound to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime.
        viewModel.selectedGender.observe(viewLifecycleOwner, FunctionObserver(MultiCaseCallback(this, 20), 20))
    }

    override val viewModelClass: Class<GenderViewModel> get() {
        return GenderViewModel::class.java
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        // The lookup result must be ThemeColors: a different type or a null result makes the cast
        // on the next line throw.
        val selfTheme5 = viewThemeProvider.getViewTheme(Bounded::class.java, theme)
        // This cast also smart-casts selfTheme5, so the lines after it read ThemeColors fields
        // without casting again.
        binding.root.setBackgroundColor(ContextColors.getColor(binding.root.context, (selfTheme5 as ThemeColors).minimum))
        // The action, toolbar title and subtitle all share the offset colour, while the title view
        // uses iconColor() instead.
        binding.action.setTextColor(ContextColors.getColor(binding.root.context, selfTheme5.offset))
        binding.title.setTextColor(ContextColors.getColor(binding.root.context, selfTheme5.iconColor()))
        binding.toolbar.setTitleTextColor(ContextColors.getColor(binding.root.context, selfTheme5.offset))
        binding.subtitle.setTextColor(ContextColors.getColor(binding.root.context, selfTheme5.offset))
        // SRC_ATOP tints only the icon's opaque pixels with the step colour, so the icon keeps its
        // shape; with no icon set, nothing is tinted.
        binding.toolbar.getNavigationIcon()?.setColorFilter(
            PorterDuffColorFilter(
                ContextColors.getColor(
                    requireContext(),
                    selfTheme5.step,
                ),
                PorterDuff.Mode.SRC_ATOP,
            ),
        )
        // The radio group receives the raw theme and restyles itself from it.
        binding.radioGroup.onThemeUpdated(theme)
    }

    companion object {
        /** The screen for the master view model [masterClass] at [connectionId]; [isChild]: shown inside another screen. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
            questions.QuestionFragments.withArguments(SelectGenderFragment(), masterClass, connectionId, isChild)
    }
}
