/*
 * Shows a bundle as a list of feed rows, with the fragment acting as both the rows' listener and
 * the header's, and hands every tap, favourite, share, playback and offline-download action to
 * BundleViewModel. onViewCreated builds the list and its FeedAdapter before it starts observing
 * bundleLiveData, so the observer always finds the adapter ready. Each posted bundle sets the
 * toolbar title and reloads the rows, which come from the view model's upgradeDetails rather than
 * from the posted value. Back navigation goes to the host MainViewModel.
 */
package app.bundle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.callbacks2.SwitchLambda
import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.FeedItem
import app.feed.adapter3.FeedAdapter
import app.feed4.BundleHeaderListener
import app.home.MainViewModel
import app.model2.BundleHeaderItem
import app.sharing.ShareRequestParams
import app.theme2.Theme
import com.daltetia.android.R
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import databinding.FragmentBundleBinding
import display.DisplayInfo
import javax.inject.Inject
import workflow.MasterViewModelListenerFragment

/**
 * The host's BUNDLE screen: the rows BundleViewModel maps from the fetched bundle (header, teachers,
 * intro video, sessions), listed by the feed adapter in its bundle mode; the screen is the rows'
 * listener, as the challenge screen's action handler is for its rows, and its header's: the header's taps do what
 * the bundle header's listeners do (ClickDispatcher 1, ToggleListener 0, ShareClickListener, CheckedChangeListener 1).
 */
class BundleFragment :
    MasterViewModelListenerFragment<MainViewModel, BundleViewModel, FragmentBundleBinding>(),
    BundleListener, BundleHeaderListener {

    /**
     * Must be injected before onViewCreated runs, because the adapter is built with it; reading it
     * while unset throws.
     */
    @Inject
    lateinit var displayInfo: DisplayInfo

    /**
     * Set only in onViewCreated; the bundle observer, registered after that assignment, is its
     * first reader.
     */
    lateinit var adapter: FeedAdapter

    override val fragment: BaseFragment<*, BundleViewModel> get() = this

    override fun layoutResId(theme: Theme) = R.layout.fragment_bundle

    override val viewModelClass get() = BundleViewModel::class.java

    override val screenName get() = TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The cast makes the adapter receive the fragment as its BundleListener, even though the
        // fragment also implements BundleHeaderListener.
        adapter = FeedAdapter(logger, this as BundleListener, theme, viewThemeProvider, displayInfo)
        binding.recyclerView.adapter = adapter
        // If masterCommListener is null, the safe call makes back navigation do nothing.
        binding.toolbarInclude.toolbar.setNavigationOnClickListener {
            (viewModel.masterCommListener as MainViewModel?)?.navigateBack()
        }
        // The rows are mapped before the bundle is posted.
        viewModel.bundleLiveData.observe(viewLifecycleOwner) {
            // When upgradeDetails or its items are null, the list is set to empty, which clears
            // any rows shown before.
            binding.toolbarInclude.toolbar.title = it.title
            @Suppress("UNCHECKED_CAST")
            adapter.updateItems(viewModel.upgradeDetails?.items as List<FeedItem>? ?: emptyList())
        }
    }

    override fun onItemClick(item: FeedItem) = viewModel.onItemClicked(item)

    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) =
        viewModel.toggleBundleFavourite(params, onRevert)

    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) =
        viewModel.toggleFavourite(params, onRevert)

    override fun dispatch(params: ShareRequestParams) = viewModel.dispatchPlayback(params)

    override fun onUpgradeClick(params: ShareRequestParams) = share(params)

    override fun onBundleButtonClick(item: BundleHeaderItem) = viewModel.playNext(item)

    override fun onShareClick(params: ShareRequestParams) = share(params)

    /**
     * The item's state is set to the new checked value before the request goes out; the request's
     * Boolean result is then passed to the SwitchLambda built from this toggle and item.
     */
    override fun onFavouriteToggle(item: BundleHeaderItem, isChecked: Boolean, toggle: SilentlyCheckableToggleButton) {
        item.fresh = isChecked
        val revert = SwitchLambda(24, toggle, item)
        setBundleFavourite(BundleFavouriteParams(item.id, isChecked, item.bundleType, item.title, item.bundleTags)) { revert(it) }
    }

    /**
     * A null answer counts as not available offline.
     */
    override fun observeMediaAvailableOffline(callback: (Boolean) -> Unit) =
        viewModel.fetchOfflineItems { callback(it == true) }

    /**
     * Each progress value is cast to Int, so a value of any other type throws here.
     */
    override fun observeDownloadProgress(callback: (Int) -> Unit) = viewModel.observeDownloads { callback(it as Int) }

    override fun onDownloadOfflineChanged(isChecked: Boolean) = viewModel.toggleOfflineDownload(isChecked)

    override fun onOpenOfflineLibrary() = viewModel.navigateToOfflineLibrary()

    companion object {
        const val TAG = "BundleFragment"
    }
}
