/*
 * Builds a bottom sheet that shows one details list inside a scroll view, with an action button
 * below it. onCreateView inflates the layout through the base class and styles the sheet from the
 * theme's variant. It then sizes the scroll area, creates the list adapter through setupList,
 * wires the scroll and click dispatchers, and subscribes to four view-model streams. Every step
 * after inflation goes through the nullable binding, so when there is no binding the styling and
 * wiring are skipped.
 */
package app.privobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltetia.android.R
import app.contract.Timestamped
import app.dispatch2.TaggedDispatcher as DispatchingListener
import app.viewtheme.TimestampHolder
import app.feed.adapter.CollectionAdapter
import app.base.FunctionObserver
import app.sleep.questionnaire.DispatchingClickListener
import app.home.MainViewModel as DetailViewModelContract
import workflow.MasterViewModelFragment
import app.databinding.ScrollListBinding
import app.theme2.Theme

class SingleDetailsBSFragment : MasterViewModelFragment<DetailViewModelContract, SingleDetailsViewModel, ScrollListBinding>() {

    /**
     * The scroll-area height and getWidthFraction both use this ratio. On a display 2000 px tall,
     * the scroll area becomes 1600 px.
     */
    private val heightRatio = 0.8f
    private val adapterListener: DetailsEventRouter = DetailsEventRouter(this, 1)
    /**
     * Only setupList assigns this, so reading it before setupList runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CollectionAdapter

    override fun layoutResId(theme: Theme) = R.layout.fragment_single_details_bs

    /**
     * Reports the same 0.8 ratio that sets the scroll-area height.
     */
    override fun getWidthFraction(): Float? = heightRatio

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        (viewThemeProvider
            .getViewTheme(Timestamped::class.java, getAppTheme()) as TimestampHolder)
            .apply {
                // The cast above throws ClassCastException if the provider returns any other type.
                // Variant 0 picks the plain bottom-sheet background and the blue button, and any
                // other value, such as 1, picks the sleep background and the brand-accent button.
                binding?.apply {
                    root.setBackgroundResource(
                        when (variant) {
                            0 -> R.drawable.drawable_background_bottom_sheet
                            else -> R.drawable.drawable_background_bottom_sheet_sleep
                        }
                    )
                    actionButton.setBackgroundResource(
                        when (variant) {
                            0 -> R.drawable.selector_background_primary_button_blue_0dp
                            else -> R.drawable.selector_background_primary_button_brand_accent_0dp
                        }
                    )
                    actionButton.setTextColor(ContextCompat.getColor(root.context, R.color.colorWhite))
                }
            }

        // The sheet's scroll area takes a fixed share of the screen
        binding?.scrollView?.apply {
            val lp = layoutParams
            // toInt truncates, so a 2001 px display gives 0.8 × 2001 = 1600.8, stored as 1600. The
            // params are assigned back so that the view takes the new height.
            lp.height = (heightRatio * resources.displayMetrics.heightPixels).toInt()
            layoutParams = lp
        }

        // Runs before the observers are registered, so the lateinit adapter is already set when
        // any observer callback runs.
        setupList()

        binding?.scrollView?.setOnScrollChangeListener(DispatchingListener(this@SingleDetailsBSFragment, 14))

        binding?.recyclerView?.let {
            // The list does not run its own nested scrolling, so scrolling is handled by the
            // enclosing scroll view.
            ViewCompat.setNestedScrollingEnabled(it, false)
        }

        binding?.actionButton?.setOnClickListener(DispatchingClickListener(this@SingleDetailsBSFragment, 8))

        // These observers are bound to the fragment's own lifecycle, not to the view's lifecycle.
        viewModel.itemsStateLive.observe(this, FunctionObserver(SingleDetailsObserver(this, 0), 6))
        viewModel.stateHolder.observe(this, FunctionObserver(SingleDetailsObserver(this, 1), 6))
        viewModel.loadingStateLive.observe(this, FunctionObserver(SingleDetailsObserver(this, 2), 6))
        viewModel.headerStateLive.observe(this, FunctionObserver(SingleDetailsObserver(this, 3), 6))

        return rootView
    }

    override val viewModelClass get() = SingleDetailsViewModel::class.java

    override val screenName get() = "PrivoBexBSFragment"

    fun setupList() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter = CollectionAdapter(logger, adapterListener, displayInfo, getAppTheme(), viewThemeProvider)
        binding?.recyclerView?.apply {
            adapter = this@SingleDetailsBSFragment.adapter
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
