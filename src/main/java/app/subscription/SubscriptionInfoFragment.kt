/*
 * Shows the current subscription's details on a reused form layout. The name, phone and title
 * fields are hidden, the toolbar arrow goes back and the submit button opens subscription
 * management, both through SubscriptionClickListener. Only successful subscription results from
 * the view model are handed on, to DispatchingObserver with code 10. Theme changes pass through
 * the Theme override to the Bounded overload, which does the recolouring.
 */
package app.subscription

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.daltetia.android.R
import app.theme2.Theme
import app.contract.Bounded
import app.theme3.ThemeColors
import app.databinding.FormInputBinding
import workflow.MasterViewModelListenerFragment
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.navigation.Navigator
import app.result.MCResult
import app.result.showValue
import app.coursedetails.DispatchingObserver
import storage.PlayerScreen

class SubscriptionInfoFragment : MasterViewModelListenerFragment<Navigator, SubscriptionInfoViewModel, FormInputBinding>(), PlayerScreen {
    override val viewModelClass get() = SubscriptionInfoViewModel::class.java
    override fun layoutResId(theme: Theme) = R.layout.fragment_subscription_info
    override val screenName get() = "SubscriptionInfoFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the current theme's colours as soon as the view exists, apart from any later
        // setTheme call.
        setTheme(viewThemeProvider.getViewTheme(Bounded::class.java, theme) as Bounded)
        getBinding().toolbar.setMarginTop(getStatusBarHeight(), true)
        getBinding().toolbar.setNavigationOnClickListener(SubscriptionClickListener(this, 0))
        getBinding().submitButton.setOnClickListener(SubscriptionClickListener(this, 1))
        // The form layout's input rows and title are not used on this screen.
        getBinding().nameLayout.visibility = View.GONE
        getBinding().phoneLayout.visibility = View.GONE
        getBinding().titleText.visibility = View.GONE
        // The plan details fill the subscription rows.
        getViewModel().subscriptionInfo.observe(viewLifecycleOwner, Observer<MCResult?> { result ->
            result?.showValue(onSuccess = { DispatchingObserver(this, 10).onChanged(it) })
        })
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        setTheme(viewThemeProvider.getViewTheme(Bounded::class.java, theme) as Bounded)
    }

    fun setTheme(themeColors: Bounded) {
        getBinding().run {
            // Nothing is recoloured when no context is attached; the cast to ThemeColors throws
            // for any other Bounded type.
            context?.let { ctx ->
                val colors = themeColors as ThemeColors
                root.setBackgroundColor(ContextCompat.getColor(root.context, colors.minimum))
                toolbar.apply {
                    setTitleTextColor(ContextCompat.getColor(root.context, colors.offset))
                    // SRC_ATOP keeps the arrow's shape and paints it in the step colour.
                    navigationIcon?.setColorFilter(PorterDuffColorFilter(
                            ContextCompat.getColor(requireContext(), colors.step), PorterDuff.Mode.SRC_ATOP))
                }
                divider.setBackgroundColor(ContextCompat.getColor(root.context, colors.length))
                helperText.setTextColor(ContextCompat.getColor(ctx, colors.offset))
                titleText.setTextColor(ContextCompat.getColor(ctx, colors.offset))
                // Variant 0 gives brand-blue button text; every other variant gives white.
                val buttonTextColor = when (colors.variant) {
                    0 -> R.color.colorBrandBlue
                    else -> R.color.colorWhite
                }
                submitButton.setTextColor(ContextCompat.getColor(ctx, buttonTextColor))
            }
        }
    }
}
