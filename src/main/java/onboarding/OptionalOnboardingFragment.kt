/*
 * Shows one radio row for each OptionalOnboardingAction value on a themed screen bound through
 * RadioSettingsBinding. onViewCreated places the toolbar below the status bar and wires back
 * navigation. It then builds the rows from the injected display info and the current theme, and
 * hands them to the radio group, whose selection listener is bound to this fragment. setTheme
 * recolors the background, texts, toolbar title and navigation icon from the ThemeColors view
 * theme, then passes the theme to the radio group.
 */
package onboarding

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import app.contract.Bounded
import app.databinding.RadioSettingsBinding
import app.navigation.Navigator
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.theme2.Theme
import app.theme3.ThemeColors
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import display.DisplayInfo
import app.items.ItemViewFactory as RadioItemHolder
import app.onboarding.OnboardingSelectionListener
import javax.inject.Inject
import app.onboarding.optional.OptionalOnboardingAction as OnboardingOption
import app.radio.RadioOption as RadioItem
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class OptionalOnboardingFragment :
    MasterViewModelListenerFragment<Navigator, OptionalOnboardingViewModel, RadioSettingsBinding>(),
    PlayerScreen {

    companion object {
        const val defaultIndex = 0
    }

    @Inject
    lateinit var displayInfo: DisplayInfo


    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_optional_onboarding
    }

    override val screenName: String
        get() = "OptionalOnboardingFragment"

    override val viewModelClass: Class<OptionalOnboardingViewModel>
        get() = OptionalOnboardingViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.apply {
                // Offsets the toolbar by the status bar height so the toolbar does not sit under
                // the status bar.
                setMarginTop(this@OptionalOnboardingFragment.getStatusBarHeight(), true)
                // The toolbar's navigation button uses the activity's normal back handling.
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
            // Makes one row for each enum constant, in declaration order, with a new holder for
            // each row. Each row is labeled with the string from the constant's labelRes and
            // carries the constant itself as its value.
            val items = OnboardingOption.values().map { option ->
                RadioItemHolder(requireContext(), displayInfo, viewThemeProvider, theme)
                    .apply { setHorizontalPadding(false) }
                    .createRadioItem(RadioItem(getString(option.labelRes), option))
            }

            radioGroup.populateChildren(children = items)
            // The picked row's option goes to the onboarding selection handler of this screen.
            radioGroup.onRadioSelectedListener = OnboardingSelectionListener(this@OptionalOnboardingFragment, 3)
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        // The view theme is looked up with Bounded as its key and cast to ThemeColors. The
        // provider must therefore return that type for this theme.
        val viewTheme = viewThemeProvider.getViewTheme(Bounded::class.java, theme)
        val root = binding.root
        val colors = viewTheme as ThemeColors
        root.setBackgroundColor(ContextColors.getColor(root.context, colors.minimum))
        binding.subtitleView.setTextColor(ContextColors.getColor(root.context, colors.offset))
        binding.titleView.setTextColor(ContextColors.getColor(root.context, colors.iconColor()))

        val toolbar = binding.toolbar
        toolbar.setTitleTextColor(ContextColors.getColor(root.context, colors.offset))
        // SRC_ATOP tints the icon's visible pixels with the step color and keeps its shape. The
        // null-safe call skips tinting when the toolbar has no navigation icon.
        toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
            ContextColors.getColor(requireContext(), colors.step),
            PorterDuff.Mode.SRC_ATOP
        )
        // Passed on last so the rows in the radio group repaint with the new theme.
        binding.radioGroup.onThemeUpdated(theme)
    }
}
