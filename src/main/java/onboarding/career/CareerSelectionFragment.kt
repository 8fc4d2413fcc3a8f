/*
 * Onboarding screen for picking a work stage, tied to a master view model through its arguments.
 * Once its view exists it offsets the toolbar by the status bar height, wires the navigation icon
 * and the description text to click listeners that call the navigator, and observes the view
 * model's stage data. Theming runs separately, colouring the background, texts, toolbar and icon
 * from the theme's Bounded color set and passing the theme on to the radio group.
 */
package onboarding.career

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import app.contract.Bounded
import app.databinding.RadioSettingsBaseBinding
import display.DisplayInfo
import storage.PlayerScreen
import app.theme2.Theme
import app.theme3.ThemeColors
import app.ops.TensorOps
import app.navigation.Navigator as ForYouCarouselListener
import workflow.MasterViewModelListenerFragment
import app.dispatch.MultiCaseCallback

/**
 * Fragment that lets users select their career during onboarding.
 */

internal class CareerSelectionFragment :
        MasterViewModelListenerFragment<ForYouCarouselListener, CareerViewModel, RadioSettingsBaseBinding>(),
        PlayerScreen {




    companion object {
        /** The screen for the master view model [masterClass] at [connectionId]; [isChild]: shown inside another screen. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
            questions.QuestionFragments.withArguments(CareerSelectionFragment(), masterClass, connectionId, isChild)

         /**
          * The click listener goes back for this id; the description text uses 1, so its clicks
          * fall to the action-click branch.
          */
         const val NAVIGATION_BUTTON_ID = 0
    }

    override val screenName = "SelectCareerFragment"


    lateinit var dataProvider: DisplayInfo

    override val viewModelClass = CareerViewModel::class.java
    override fun layoutResId(theme: Theme): Int =
        R.layout.fragment_select_career

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            // Adds the status bar height to the toolbar's top margin so its content sits below the
            // bar.
            TensorOps.setMarginTop(
                this,
                TensorOps.getStatusBarHeight(this@CareerSelectionFragment),
                true
            )
            setNavigationOnClickListener(CareerClickListener(fragment = this@CareerSelectionFragment,actionId = NAVIGATION_BUTTON_ID))
        }

        binding.descriptionText.setOnClickListener(
            CareerClickListener(fragment = this@CareerSelectionFragment,actionId = 1)
        )

        // The rows show every stage, the one the session holds (null: none) checked.
        viewModel.stageData.e(this) {
            // A new callback is built for each emitted value rather than kept once.
            MultiCaseCallback(this@CareerSelectionFragment, 22)(it)
        }


    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        with(viewThemeProvider.getViewTheme(Bounded::class.java, theme) as ThemeColors) {
            binding.root.run {
                setBackgroundColor(ContextColors.getColor(context, minimum))
            }
            binding.footerText.setTextColor(ContextColors.getColor(binding.root.context, offset))
            binding.titleText.setTextColor(ContextColors.getColor(binding.root.context, step))

            // The same offset color is shared by the footer, the toolbar title and the description
            // text.
            ContextColors.getColor(binding.root.context, offset).also { color ->
                binding.toolbar.run {
                    setTitleTextColor(color)
                }

                binding.descriptionText.setTextColor(color)
            }
            // The icon gets its own color from iconColor, painted over the drawable's shape with
            // SRC_ATOP; nothing is tinted when the toolbar has no navigation icon.
            binding.toolbar.navigationIcon?.setColorFilter(
                PorterDuffColorFilter(
                    ContextColors.getColor(requireContext(), iconColor()),
                    PorterDuff.Mode.SRC_ATOP
                )

            )
             binding.radioGroup.onThemeUpdated(theme)
        }


    }
}
