/*
 * Shows a challenge's feed in a RecyclerView under a toolbar that starts transparent and turns
 * solid, with the bundle title, once the list is scrolled past a third of the screen height.
 * onViewCreated colours the toolbar and list from a Measured view theme and builds the FeedAdapter
 * around a ChallengeActionHandler. It then restores the toolbar from the view model's stored
 * scroll total pendingIndex and attaches a mode 0 ToolbarScrollListener that keeps that total and
 * calls updateToolbar. Two ChallengeObserver instances react to the view model: mode 0 pushes feed
 * lists into the adapter, and mode 1 scrolls back to the top.
 */
package app.challenge

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Navigator
import workflow.MasterViewModelListenerFragment
import app.databinding.RecyclerBinding5
import display.DisplayInfo
import app.feed.adapter3.FeedAdapter
import app.contract.Measured
import app.theme2.Theme
import app.ops.TensorOps.Companion.getStatusBarHeight as statusBarHeight
import com.bumptech.glide.d_2
import com.daltetia.android.R
import javax.inject.Inject
import androidx.core.content.ContextCompat.getColor

class ChallengeFragment : MasterViewModelListenerFragment<Navigator, ChallengeViewModel, RecyclerBinding5>() {
    lateinit var adapter: FeedAdapter

    @Inject
    lateinit var displayInfo: DisplayInfo

    /**
     * The handler reads fragment.viewModel and logger only when a callback fires, not at
     * construction.
     */
    val actionHandler = ChallengeActionHandler(this@ChallengeFragment)

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_challenge
    }

    override val viewModelClass get() = ChallengeViewModel::class.java
    override val screenName get() = TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.listAdapter.toolbar
        // The top padding is replaced by the status bar height so the toolbar content sits below
        // the status bar; the other paddings are kept.
        toolbar.setPadding(toolbar.paddingLeft, statusBarHeight(), toolbar.paddingRight, toolbar.paddingBottom)
        val color = viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured
        binding.listAdapter.toolbar.setTitleTextColor(getColor(requireContext(), color.offset))
        binding.listAdapter.toolbar.setBackgroundColor(getColor(requireContext(), color.minimum))
        binding.recyclerView.setBackgroundColor(getColor(requireContext(), color.minimum))
        // This must run before the observers are registered, because ChallengeObserver mode 0 uses
        // adapter, a lateinit field.
        setupRecyclerView()
        binding.listAdapter.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // This block runs after the themed background set above, so the toolbar starts
        // transparent; updateToolbar then chooses the actual state.
        with(binding.listAdapter) {
            toolbar.title = ""
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setBackgroundColor(getColor(requireContext(), R.color.colorTransparent))
        }
        // Passing the stored pendingIndex restores the solid or transparent state when the view is
        // recreated, without waiting for a scroll.
        updateToolbar(viewModel.pendingIndex, color)
        binding.recyclerView.addOnScrollListener(ToolbarScrollListener(0, this, color))
        binding.recyclerView.isNestedScrollingEnabled = false
        d_2.N(binding.recyclerView)

        viewModel.mutableState.observe(viewLifecycleOwner, ChallengeObserver(this, 0))
        viewModel.pendingEvents.observe(viewLifecycleOwner, ChallengeObserver(this, 1))
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(context)
        this@ChallengeFragment.adapter = FeedAdapter(logger, actionHandler, theme, viewThemeProvider, displayInfo)
        adapter = this@ChallengeFragment.adapter
    }

    /**
     * i is the accumulated vertical scroll in pixels. With heightPixels 1920, the cut is 1920 / 3
     * = 640 (integer division). At 641 the toolbar shows the bundle title on the theme's minimum
     * colour with a step-tinted icon. At 640 or less it is transparent and untitled, with a white
     * icon.
     */
    fun updateToolbar(i: Int, color: Measured) {
        if (i > displayInfo.heightPixels / 3) {
            // A null bundle gives an empty title.
            binding.listAdapter.toolbar.title = viewModel.bundle?.title ?: ""
            binding.listAdapter.toolbar.setBackgroundColor(
                getColor(
                    requireContext(),
                    color.minimum
                )
            )
            binding.listAdapter.toolbar.navigationIcon?.colorFilter =
                PorterDuffColorFilter(
                    getColor(requireContext(), color.step),
                    PorterDuff.Mode.SRC_ATOP
                )
        } else {
            binding.listAdapter.toolbar.setBackgroundColor(
                getColor(
                    requireContext(),
                    R.color.colorTransparent
                )
            )
            binding.listAdapter.toolbar.title = ""
            binding.listAdapter.toolbar.navigationIcon?.colorFilter =
                PorterDuffColorFilter(
                    getColor(requireContext(), R.color.colorWhite),
                    PorterDuff.Mode.SRC_ATOP
                )
        }
    }

    companion object {
        const val TAG = "ChallengeFragment"
    }
}
