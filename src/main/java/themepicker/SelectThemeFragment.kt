/*
 * Shows the theme picker screen and keeps its colors in step with the current theme. onViewCreated
 * pushes the toolbar down by the status bar height and routes toolbar back clicks to the
 * activity's back dispatcher. It also observes the view model's theme, passing each value to a
 * SwitchingCallback and to the radio group's selection. setTheme reads colors from the Measured
 * view theme for the given Theme and applies them to the background, the toolbar title and icon,
 * the divider and the radio group.
 */
package themepicker

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import app.contract.Measured
import app.databinding.AbstractRadioToolbarBinding
import app.navigation.Navigator
import app.theme2.Theme
import com.daltetia.android.R
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import androidx.core.content.ContextCompat as ContextColors
import display.DisplayInfo
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class SelectThemeFragment :
    MasterViewModelListenerFragment<Navigator, SelectThemeViewModel, AbstractRadioToolbarBinding>(),
    PlayerScreen {

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_select_theme
    }

    override val viewModelClass: Class<SelectThemeViewModel>
        get() = SelectThemeViewModel::class.java

    lateinit var binding2: DisplayInfo

    companion object {
        const val INITIAL_INDEX = 0
    }

    override val screenName: String get() {
        return "SelectThemeFragment"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().run {
            setMarginTop(toolbar, getStatusBarHeight(this@SelectThemeFragment), true)
            toolbar.setNavigationOnClickListener {
                // Going through the dispatcher runs any registered back callbacks, just as the
                // system back button would.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Bound to the view lifecycle, so updates stop once the view is destroyed and start
            // again for a recreated view.
            getViewModel().themeLiveData
                .observe(viewLifecycleOwner) { themeType ->
                    app.provider.SwitchingCallback(this@SelectThemeFragment, 4).invoke(themeType)
                    radioGroup.setSelectedTheme(themeType)
                }
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        // The cast throws if the provider returns an object that is not Measured for this theme.
        val themeProvider: Measured =
            viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured
        getBinding().root.run {
            setBackgroundColor(ContextColors.getColor(context, themeProvider.minimum))

            val colorDarkText = ContextColors.getColor(context, themeProvider.offset)
            getBinding().toolbar.run {
                setTitleTextColor(colorDarkText)
                // Skipped when the toolbar has no navigation icon; SRC_ATOP tints only the pixels
                // the icon draws.
                navigationIcon?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextColors.getColor(requireContext(), themeProvider.step),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            }

            val colorDivider = ContextColors.getColor(context, themeProvider.length)
            getBinding().divider.setBackgroundColor(colorDivider)

            getBinding().radioGroup.onThemeUpdated(theme)
        }
    }
}
