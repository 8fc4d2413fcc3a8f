/*
 * Shows the onboarding screen where a referrer is picked. onViewCreated pushes the toolbar below
 * the status bar, sends toolbar navigation and subtitle clicks to ReferrerClickListener, and
 * observes the view model's selectedReferrer through a FunctionObserver wrapping a
 * MultiCaseCallback. setTheme recolors the background, texts, toolbar and navigation icon from a
 * Bounded view theme read as ThemeColors. It then passes the theme on to the radio group.
 */
package app.onboarding.referrer

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import app.base.FunctionObserver
import app.dispatch.MultiCaseCallback
import app.contract.Bounded
import app.databinding.RadioBindingBase
import app.theme2.Theme
import app.theme3.ThemeColors
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import display.DisplayInfo
import storage.PlayerScreen
import app.ops.TensorOps.Companion.setMarginTop
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.navigation.Navigator as ForYouCarouselListener
import workflow.MasterViewModelListenerFragment

@Suppress("SpellCheckingInspection")
class SelectReferrerFragment : MasterViewModelListenerFragment<ForYouCarouselListener, SelectReferrerViewModel, RadioBindingBase>(), PlayerScreen {

    lateinit var displayInfo: DisplayInfo

    override val screenName: String
        get() = "SelectReferrerFragment"

    override val viewModelClass: Class<SelectReferrerViewModel>
        get() = SelectReferrerViewModel::class.java

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_select_referrer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        // The top margin equals the status bar height, so the toolbar is not drawn under the
        // status bar.
        val statusBarHeight = getStatusBarHeight()
        toolbar.setMarginTop(statusBarHeight, true)

        val binding = binding
        binding.toolbar.setNavigationOnClickListener(ReferrerClickListener(this, 0))

        val binding2 = binding
        binding2.subtitle.setOnClickListener(ReferrerClickListener(this, 1))

        val selectedReferrer = viewModel.selectedReferrer
        val handler = MultiCaseCallback(this, 23)
        val observer = FunctionObserver(handler, 22)
        // The fragment's view is the lifecycle owner here, so updates arrive only while it is started and
        // stop once the view is destroyed.
        selectedReferrer.observe(viewLifecycleOwner, observer)
    }

    /**
     * Most colors are resolved against the root view's context, but the icon tint uses
     * requireContext(), which throws if the fragment is not attached.
     */
    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        val binding = binding
        val viewThemeProvider = viewThemeProvider
        val clazz = Bounded::class.java
        val themeObj = viewThemeProvider.getViewTheme(clazz, theme)
        // The cast throws ClassCastException if the provider's object for Bounded is not
        // ThemeColors.
        val themeColors = themeObj as ThemeColors
        val root = binding.root
        val context = root.context
        val color = ContextColors.getColor(context, themeColors.minimum)
        root.setBackgroundColor(color)

        val context2 = root.context
        val color2 = ContextColors.getColor(context2, themeColors.offset)
        binding.description.setTextColor(color2)

        val context3 = root.context
        val color3 = ContextColors.getColor(context3, themeColors.iconColor())
        binding.title.setTextColor(color3)

        val context4 = root.context
        // The toolbar title and the subtitle share the offset color that the description also
        // uses.
        val color4 = ContextColors.getColor(context4, themeColors.offset)
        val toolbar = binding.toolbar
        toolbar.setTitleTextColor(color4)
        binding.subtitle.setTextColor(color4)

        val navIcon = toolbar.navigationIcon
        // The toolbar may have no navigation icon, and in that case tinting is skipped.
        navIcon?.let {
            val reqContext = requireContext()
            val color5 = ContextColors.getColor(reqContext, themeColors.step)
            // SRC_ATOP paints the step color only over the icon's opaque pixels, so the icon keeps
            // its shape.
            val filter = PorterDuffColorFilter(color5, PorterDuff.Mode.SRC_ATOP)
            it.colorFilter = filter
        }

        val radioGroup = binding.radioGroup
        // The radio group recolors its own options from the same theme.
        radioGroup.onThemeUpdated(theme)
    }

    companion object {
        const val SOURCE_KEY = 0
    }
}
