/*
 * Shows a themed screen where the user picks a meditation experience level from a radio group,
 * backed by SelectMeditationExperienceViewModel. After the base view setup, onViewCreated moves
 * the toolbar below the status bar, wires the back arrow to the navigator and observes the view
 * model's experienceLiveData. setTheme recolours the background, the title and subtitle, and the
 * toolbar and its navigation icon from the ThemeColors looked up for Bounded, then passes the
 * theme on to the radio group. Instances are built through newInstance, so the master view model
 * class, connection id and child flag travel as fragment arguments.
 */
package app.meditation.experience

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import app.base.FunctionObserver
import app.contract.Bounded
import app.databinding.RadioGroupToolbarBinding
import app.dispatch.MultiCaseCallback
import app.enums.Experience as MeditationExperience
import app.theme2.Theme
import app.theme3.ThemeColors
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import display.DisplayInfo
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.navigation.Navigator
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

/**
 * Screen where the user picks one of the meditation experience levels from a radio group.
 */
class SelectMeditationExperienceFragment : MasterViewModelListenerFragment<Navigator, SelectMeditationExperienceViewModel, RadioGroupToolbarBinding>(), PlayerScreen {
    lateinit var experienceState: DisplayInfo

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_select_meditation_experience

    override val screenName: String
        get() = "SelectMeditationExperienceFragment"

    override val viewModelClass: Class<SelectMeditationExperienceViewModel>
        get() = SelectMeditationExperienceViewModel::class.java

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // topSpace
        run {
            // Adds the status bar height as a top margin so the toolbar starts below the status
            // bar instead of under it.
            binding.toolbar.setMarginTop(getStatusBarHeight(), true)
        }

        // toolbar
        run { binding.toolbar.setNavigationOnClickListener { (viewModel.masterCommListener as Navigator?)?.navigateBack() } }

        // experienceLiveData
        run { viewModel.experienceLiveData.observe(viewLifecycleOwner, FunctionObserver(MultiCaseCallback(this, 24), 24)) }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        // The cast throws if the provider returns anything other than ThemeColors for Bounded.
        val colors = viewThemeProvider.getViewTheme(Bounded::class.java, theme) as ThemeColors

        // main
        run {
            val view = binding.root
            view.setBackgroundColor(ContextColors.getColor(view.context, colors.minimum))

            val subtitleView = binding.subtitleView
            subtitleView.setTextColor(ContextColors.getColor(view.context, colors.offset))

            val titleView = binding.titleView
            titleView.setTextColor(ContextColors.getColor(view.context, colors.iconColor()))
        }

        // toolbar
        run {
            val toolbar = binding.toolbar
            toolbar.setTitleTextColor(ContextColors.getColor(binding.root.context, colors.offset))
            val drawable = toolbar.navigationIcon
            // The navigation icon can be absent, hence the safe call; SRC_ATOP paints the step
            // colour over the icon's opaque pixels only, keeping its shape.
            drawable?.colorFilter = PorterDuffColorFilter(ContextColors.getColor(requireContext(), colors.step), PorterDuff.Mode.SRC_ATOP)
        }

        // radioGroup
        run { binding.radioGroup.onThemeUpdated(theme) }
    }

    companion object {
        /** The screen for the master view model [masterClass] at [connectionId]; [isChild]: shown inside another screen. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
            questions.QuestionFragments.withArguments(SelectMeditationExperienceFragment(), masterClass, connectionId, isChild)
    }
}
