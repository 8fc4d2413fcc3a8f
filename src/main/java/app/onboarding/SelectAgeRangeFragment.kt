/*
 * Shows the age-range question on a RadioFormBinding layout, wires its toolbar and description
 * taps, and recolours its views when the theme changes. onViewCreated and setTheme each call the
 * base fragment first, then work on binding and viewModel. The master type parameter is
 * AgeRangeCallback, which is the type that OnboardingSelectionListener's age branch casts
 * masterCommListener to.
 */
package app.onboarding

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import app.base.FunctionObserver
import app.dispatch.MultiCaseCallback
import app.contract.Bounded
import app.databinding.RadioFormBinding
import display.DisplayInfo as FragmentDependencies
import storage.PlayerScreen as ScreenFragment
import app.theme2.Theme
import app.theme3.ThemeColors
import androidx.core.content.ContextCompat as ContextColors
import app.ops.TensorOps.Companion.setMarginTop as adjustLayout
import app.ops.TensorOps.Companion.getStatusBarHeight
import com.daltetia.android.R
import workflow.MasterViewModelListenerFragment

class SelectAgeRangeFragment : MasterViewModelListenerFragment<AgeRangeCallback, OnboardingViewModel, RadioFormBinding>(), ScreenFragment {
    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory2: ui.display.DeviceScreen
    lateinit var dependencies: FragmentDependencies

    /**
     * The same layout is returned for every theme; the theme only changes colours, in setTheme.
     */
    override fun layoutResId(theme: Theme) = R.layout.fragment_select_age_range

    override val viewModelClass get() = OnboardingViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar's top margin to the status bar height, which moves the toolbar below
        // the status bar.
        binding.toolbar.adjustLayout(getStatusBarHeight(), true)
        // Navigation and description taps share one listener class and are told apart by its
        // second argument, 0 for navigation and 1 for description.
        binding.toolbar.setNavigationOnClickListener(AgeRangeClickListener(this, 0))
        binding.description.setOnClickListener(AgeRangeClickListener(this, 1))
        // The observer is bound to this fragment's view lifecycle, so results stop arriving once
        // the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserver(MultiCaseCallback(this, 19), 18))
    }

    override val screenName get() = "SelectAgeRangeFragment"

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        binding.apply {
            // ThemeColors holds colour resource ids; each id is resolved through ContextCompat
            // against the root view's context before it is applied.
            val bounded = viewThemeProvider.getViewTheme(Bounded::class.java, theme) as ThemeColors
            root.setBackgroundColor(ContextColors.getColor(root.context, bounded.minimum))
            reason.setTextColor(ContextColors.getColor(root.context, bounded.offset))
            title.setTextColor(ContextColors.getColor(root.context, bounded.iconColor()))

            with (toolbar) {
                setTitleTextColor(ContextColors.getColor(root.context, bounded.offset))
                description.setTextColor(ContextColors.getColor(root.context, bounded.offset))
                // A toolbar without a navigation icon is left untinted; SRC_ATOP colours only the
                // icon's opaque pixels, so its shape is kept.
                navigationIcon?.setColorFilter(
                    PorterDuffColorFilter(ContextColors.getColor(requireContext(), bounded.step), PorterDuff.Mode.SRC_ATOP)
                )
            }

            // The radio group recolours itself from the theme rather than from the colours
            // resolved above.
            radioGroup.onThemeUpdated(theme)
        }
    }

    companion object {
        /** The screen for the master view model [masterClass] at [connectionId]; [isChild]: shown inside another screen. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
            questions.QuestionFragments.withArguments(SelectAgeRangeFragment(), masterClass, connectionId, isChild)

        const val DEFAULT_ID = 0
    }
}
