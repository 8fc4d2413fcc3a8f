/*
 * Shows a bottom sheet whose list of feed items sits in a RecyclerView inside a scroll view, with
 * one action button below it. onCreateView inflates through the base class, picks a background
 * from the theme variant, caps the scroll view's height, builds the list and wires the listeners.
 * It then subscribes four view-model LiveData streams to MomentDetailsObserver instances with
 * kinds 0 to 3, which replace items, dismiss the sheet, show or hide the button, and set its text.
 * List clicks return through DetailsEventRouter with kind 0 to this fragment's view model.
 */
package app.privobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.MainViewModel as DetailHost
import app.databinding.ScrollListBinding
import app.dispatch2.TaggedDispatcher
import app.feed.adapter.CollectionAdapter
import app.base.FunctionObserver
import app.sleep.questionnaire.DispatchingClickListener
import app.contract.Timestamped as ItemViewTheme
import app.theme2.Theme
import app.viewtheme.TimestampHolder as MindfulnessViewTheme
import workflow.MasterViewModelFragment
import com.daltetia.android.R
import ui.display.DeviceScreen

class MomentDetailsBottomSheetFragment : MasterViewModelFragment<DetailHost, MomentDetailsViewModel, ScrollListBinding>() {
    override val viewModelClass: Class<MomentDetailsViewModel>
        get() = MomentDetailsViewModel::class.java
    override val screenName: String
        get() = "MomentDetailsBSFragment"

    /**
     * The kind must stay 0, because the router casts host back to this class for that kind.
     */
    val itemListener = DetailsEventRouter(this, 0)

    /**
     * Assigned in setupRecyclerView and replaced on every list refresh; reading it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CollectionAdapter

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_single_details_bs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        val viewTheme = viewThemeProvider.getViewTheme(ItemViewTheme::class.java, getAppTheme())

        binding?.root?.let {
            // The view theme must be a MindfulnessViewTheme or this cast throws. Variant 0 gives
            // the plain bottom-sheet background, and any other variant gives the sleep one.
            val backgroundDrawable = when ((viewTheme as MindfulnessViewTheme).variant) {
                0 -> R.drawable.drawable_background_bottom_sheet
                else -> R.drawable.drawable_background_bottom_sheet_sleep
            }
            it.setBackgroundResource(backgroundDrawable)
        }

        binding?.scrollView?.let {
            val params = it.layoutParams
            // The sheet's scroll area is 85% of screen height, for example 2000 pixels gives 1700.
            params.height = ((displayInfo as DeviceScreen).heightPixels * 0.85f).toInt()
            it.layoutParams = params
        }

        setupRecyclerView()

        binding?.scrollView?.setOnScrollChangeListener(TaggedDispatcher(this, 13))
        // Nested scrolling is turned off so the enclosing scroll view, not the list, takes the
        // scroll gestures.
        binding?.recyclerView?.setNestedScrollingEnabled(false)
        binding?.actionButton?.setOnClickListener(DispatchingClickListener(this, 7))

        // All four observers are bound to this fragment's lifecycle and stop receiving values when
        // it is destroyed.
        viewModel.itemsStateLive.observe(this, FunctionObserver(MomentDetailsObserver(this, 0), 5))
        viewModel.stateHolder.observe(this, FunctionObserver(MomentDetailsObserver(this, 1), 5))
        viewModel.loadingStateLive.observe(this, FunctionObserver(MomentDetailsObserver(this, 2), 5))
        viewModel.headerStateLive.observe(this, FunctionObserver(MomentDetailsObserver(this, 3), 5))

        return rootView
    }

    /**
     * Each call makes a new layout manager and a new adapter, dropping the old items and scroll
     * position; the observer relies on this to reset the list on refresh.
     */
    fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        adapter = CollectionAdapter(logger, itemListener, displayInfo, getAppTheme(), viewThemeProvider)
        binding?.recyclerView?.adapter = adapter
    }

    companion object {
        val variantId = 0
    }
}
