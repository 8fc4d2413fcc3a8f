/*
 * Shows course details as a feed list under a transparent toolbar. onViewCreated pads the toolbar
 * by the status bar height, attaches a LinearLayoutManager and a FeedAdapter wired to
 * CourseDetailsCallbacks, and sets back navigation to go through the host. It then adds a
 * ToolbarScrollListener and disables nested scrolling before observing state.
 */
package app.coursedetails

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenge.ToolbarScrollListener
import app.databinding.RecyclerBaseBinding2
import app.feed.adapter3.FeedAdapter
import app.theme2.Theme
import com.bumptech.glide.d_2
import com.daltetia.android.R
import app.ops.TensorOps
import androidx.core.content.ContextCompat as ContextColors
import display.DisplayInfo
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import androidx.core.view.ViewCompat as ViewCompatUtils
import workflow.MasterViewModelListenerFragment
import app.navigation.Navigator as CourseDetailsHost

class CourseDetailsFragment :
    MasterViewModelListenerFragment<CourseDetailsHost, CourseDetailViewModel, RecyclerBaseBinding2>() {
    /**
     * Injected before onViewCreated runs, because the adapter is built with it there.
     */
    @Inject
    lateinit var displayInfo: DisplayInfo
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeedAdapter
    /**
     * Created with the fragment, so the adapter receives the same callbacks each time the view is
     * rebuilt.
     */
    private val callbacks = CourseDetailsCallbacks(this)

    override val screenName: String get() {
        return TAG
    }

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_course_details
    }

    override val viewModelClass: Class<CourseDetailViewModel> get() {
        return CourseDetailViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = binding.adapter.toolbar
        // Only the top padding changes, set to the status bar height so the toolbar sits below it;
        // the other paddings are kept.
        appBarLayout.setPadding(
            appBarLayout.paddingLeft,
            TensorOps.getStatusBarHeight(this),
            appBarLayout.paddingRight,
            appBarLayout.paddingBottom
        )

        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(binding.recyclerView.context)
        )
        adapter =
            FeedAdapter(logger, callbacks, displayInfo, theme, viewThemeProvider)
        binding.recyclerView.adapter = adapter
        // If masterCommListener is null or not a Navigator, the cast yields null and the click
        // does nothing.
        binding.adapter.toolbar.setNavigationOnClickListener {
            (viewModel.masterCommListener as CourseDetailsHost?)?.navigateBack()
        }

        binding.adapter.toolbar.setTitle("")
        binding.adapter.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        binding.adapter.toolbar.setBackgroundColor(
            ContextColors.getColor(
                requireContext(),
                R.color.colorTransparent
            )
        )
        // A mutable int shared with the scroll listener, starting at 0.
        val isAnimationTriggered = Ref.IntRef()
        val listener = ToolbarScrollListener(
            1,
            isAnimationTriggered,
            this
        )
        binding.recyclerView.addOnScrollListener(listener)

        ViewCompatUtils.setNestedScrollingEnabled(binding.recyclerView, false)
        binding.recyclerView.let { d_2.N(it) }
        // Observed with the view lifecycle owner and registered last, so toolbar and
        // adapter are set up before any state arrives.
        viewModel.stateLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 0))
    }

    companion object {
        private const val TAG = "CourseDetailsFragment"

        /**
         * JvmField exposes this as a plain static field to Java callers, with no getter.
         */
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
