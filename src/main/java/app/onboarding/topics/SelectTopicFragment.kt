/*
 * Shows the onboarding topic picker. The view model's topic response fills a title, an optional
 * description and a two-column grid of tiles. The toolbar back arrow and the action button both
 * route through SelectTopicClickListener. The view model's loading flag is relayed to the host's
 * loader, and setTheme recolours the screen from the Bounded view theme.
 */
package app.onboarding.topics

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.ambientsounds.ui.FragmentTab
import com.daltetia.android.R
import app.theme2.Theme
import app.contract.Bounded
import app.theme3.ThemeColors
import app.databinding.RadioGroupBinding3 as RadioGroupBinding
import workflow.MasterViewModelListenerFragment
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import storage.PlayerScreen

class SelectTopicFragment : MasterViewModelListenerFragment<MediaPlayerComponent, SelectTopicViewModel, RadioGroupBinding>(), PlayerScreen {
    lateinit var viewModelFactory3: ui.display.DeviceScreen
    override val viewModelClass = SelectTopicViewModel::class.java
    override fun layoutResId(theme: Theme) = R.layout.fragment_select_topic

    override val screenName = "SelectTopicFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().toolbar.setMarginTop(getStatusBarHeight(), true)
        getBinding().toolbar.setNavigationOnClickListener(SelectTopicClickListener(this, 0))
        // Off at first; only the grid listener set below turns it on.
        getBinding().actionButton.isEnabled = false
        getBinding().actionButton.setOnClickListener(SelectTopicClickListener(this, 1))
        // The grid enables continue from its whole checked set on each selection event.
        getBinding().radioGroup.onRadioSelectedListener = FragmentTab(this, 1)
        // Only a successful result builds the tiles; on error the view model opens the retry
        // dialog itself. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        getViewModel().topicsState.observe(viewLifecycleOwner,
                Observer { result -> (result as Result<UIOBResponse>?)?.showValue(onSuccess = { addTopicsToView(it) }) })
        // True shows the host loader and false hides it. A null value or a null host does nothing,
        // and a host that is not a MediaPlayerComponent makes the cast throw.
        getViewModel().loadingState.observe(viewLifecycleOwner, Observer { loading ->
            (loading as Boolean?)?.let { (getViewModel().masterCommListener as MediaPlayerComponent?)?.run { if (it) showLoading(true, null) else hideLoading() } }
        })
    }

    private fun addTopicsToView(item: UIOBResponse) {
        getBinding().run {
            titleText.text = item.title
            item.description?.let {
                descriptionText.text = it
            }
            // Hidden when the response has no description, so text left from an earlier response
            // stays out of sight.
            descriptionText.isVisible = item.description != null
            // The tiles fill the two-column grid, which hears each tile's toggle.
            radioGroup.populateGrid(2, ArrayList(item.items.map { topic ->
                topic.createRadioButtonView(radioGroup)
            }))
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        val bounded = viewThemeProvider.getViewTheme(Bounded::class.java, theme)
        getBinding().run {
            // With no context attached nothing is recoloured; the cast to ThemeColors throws for
            // any other Bounded type.
            context?.let { ctx ->
                val colors = bounded as ThemeColors
                root.setBackgroundColor(ContextCompat.getColor(root.context, colors.minimum))
                toolbar.run {
                    setTitleTextColor(ContextCompat.getColor(root.context, colors.offset))
                    // SRC_ATOP keeps the back arrow's shape and paints it in the step colour.
                    navigationIcon?.setColorFilter(PorterDuffColorFilter(
                            ContextCompat.getColor(requireContext(), colors.step), PorterDuff.Mode.SRC_ATOP))
                }
                descriptionText.setTextColor(ContextCompat.getColor(ctx, colors.offset))
                titleText.setTextColor(ContextCompat.getColor(ctx, colors.iconColor()))
            }
        }
    }
}
