/*
 * Hosts the For You screen. On view creation it binds five view-model LiveData streams to
 * ForYouLiveDataObserver instances numbered 0 to 4, then builds a grid list sized by DisplayInfo.
 * Header, streak and footer clicks are wired to view-model navigation calls. onStart asks the view
 * model for fresh data only when the fragment is not newly created, so the first fetch is left to
 * the view model.
 */
package app.foryou

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.carousel.FeatureInterest
import app.collection.GridSpanSizeLookup
import databinding.FragmentForYouBinding
import app.databinding.ItemBottomSheetBaseBinding
import app.network.NetworkConnectivityManager
import app.base.FunctionObserver
import app.theme2.Theme
import app.tools.StaticToolKey
import app.tools.ToolDetailParam
import display.DisplayInfo
import app.ops.TensorOps.Companion.setMarginTop
import app.ops.TensorOps.Companion.getStatusBarHeight
import com.bumptech.glide.d_2
import com.daltetia.android.R
import foryou.ForYouAdapter
import javax.inject.Inject
import androidx.core.view.ViewCompat
import workflow.MasterViewModelListenerFragment
import app.home.MainViewModel as ForYouView

class ForYouFragment : MasterViewModelListenerFragment<ForYouView, ForYouViewModel, FragmentForYouBinding>() {

    override val screenName: String
        get() = "ForYouFragment"

    override val viewModelClass = ForYouViewModel::class.java

    @Inject
    lateinit var displayInfo: DisplayInfo

    @Inject
    lateinit var tracker: NetworkConnectivityManager

    /**
     * Created with the fragment itself and handed to the adapter to receive item events.
     */
    private val observerHelper = ForYouItemListener(this)
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ForYouAdapter

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_for_you
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onStart() {
        super.onStart()
        // Skipped on first creation and run on later starts, such as returning to this screen.
        if (!isNewCreation) {
            viewModel.fetchForYou(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.log("ForYouFragment", "screenWidthDP: ${displayInfo.widthDp}; screenHeightDP: ${displayInfo.heightDp}; screenSize: ${displayInfo.diagonalInches}")
        // The index given to each ForYouLiveDataObserver picks which stream it handles. Observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.forYouListLiveData.observe(viewLifecycleOwner, FunctionObserver(ForYouLiveDataObserver(this, 0), 7))
        viewModel.dailyQuoteLiveData.observe(viewLifecycleOwner, FunctionObserver(ForYouLiveDataObserver(this, 1), 7))
        viewModel.fetchingLiveData.observe(viewLifecycleOwner, FunctionObserver(ForYouLiveDataObserver(this, 2), 7))
        viewModel.bannerLiveData.observe(viewLifecycleOwner, FunctionObserver(ForYouLiveDataObserver(this, 3), 7))
        viewModel.navigationLiveData.observe(viewLifecycleOwner, FunctionObserver(ForYouLiveDataObserver(this, 4), 7))

        val toolbarHeader = binding.header
        // Pushes the profile icon below the status bar, plus the space_3x spacing.
        toolbarHeader.iconImage.setMarginTop(getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.space_3x), true)

        val rv = binding.list
        // The span count comes from displayInfo.columnCount, and GridSpanSizeLookup decides how
        // many spans each item takes.
        val layoutManager = GridLayoutManager(rv.context, displayInfo.columnCount)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(this, 2)
        rv.layoutManager = layoutManager
        // Tells RecyclerView that adapter content changes do not alter its own size.
        rv.setHasFixedSize(true)

        binding.streak.setOnClickListener {
            viewModel.navigateToMetrics()
        }

        // Created after the layout manager is set, so the list has both before it first lays out.
        adapter = ForYouAdapter(logger, observerHelper, displayInfo, theme, viewThemeProvider)
        binding.list.adapter = adapter
        ViewCompat.setNestedScrollingEnabled(binding.list, true)
        d_2.N(binding.list)
        setupHeader()
        setupFooter()
    }

    /**
     * The footer is always made visible and opens the daily tool.
     */
    private fun setupFooter() {
        binding.footer.root.apply {
            isVisible = true
            setOnClickListener {
                viewModel.navigateToToolDetail(ToolDetailParam(tool = StaticToolKey.DAILY))
            }
        }
    }

    /**
     * Each header control opens its own destination: the icon opens the profile, the secondary
     * button opens the personalization carousel, and the primary button opens all tools.
     */
    private fun setupHeader() {
        val headerBinding: ItemBottomSheetBaseBinding = binding.header
        headerBinding.iconImage.setOnClickListener {
            viewModel.navigateToToolDetail(ToolDetailParam(tool = StaticToolKey.PROFILE))
        }
        headerBinding.secondaryButton.setOnClickListener {
            viewModel.navigateMCPlusCarousel(FeatureInterest.PERSONALIZATION)
        }
        headerBinding.primaryButton.setOnClickListener {
            viewModel.navigateToToolDetail(ToolDetailParam(tool = StaticToolKey.ALL_TOOLS))
        }
    }
}
