/*
 * Shows a podcast bundle as a grid list under a toolbar that starts transparent and turns opaque
 * once the list scrolls past the status bar height. onViewCreated wires the layout, adapter and
 * theme colours, then observes the view model's bundle LiveData and hands each non-null bundle to
 * the adapter. Item taps and favourite or share actions travel through PodcastItemListener to the
 * shared PodcastViewModel.
 */
package app.podcast

import app.navigation.Navigator as PlaylistCallbacks
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.GridSpanSizeLookup
import app.contract.Measured
import app.databinding.RecyclerListBinding
import app.feed.adapter.CollectionAdapter
import app.theme2.Theme
import com.bumptech.glide.d_2
import com.daltetia.android.R
import display.DisplayInfo
import javax.inject.Inject
import ui.display.DeviceScreen
import app.ops.TensorOps.Companion.getStatusBarHeight
import workflow.MasterViewModelListenerFragment

class PlaylistFragment :
    MasterViewModelListenerFragment<PlaylistCallbacks, PodcastViewModel, RecyclerListBinding>() {

    /**
     * Assigned in onViewCreated; the bundle observer relies on it being set before the first
     * update arrives.
     */
    lateinit var adapter: CollectionAdapter

    @Inject
    lateinit var displayInfo: DisplayInfo

    override fun layoutResId(theme: Theme) = R.layout.fragment_playlist

    override val screenName get() = SCREEN_NAME

    override val viewModelClass get() = PodcastViewModel::class.java

    private val itemListener = PodcastItemListener(this)

    /**
     * Stays null when the provider supplies no such theme, and then toolbar colouring is skipped
     * both here and on scroll.
     */
    private var theme2: Measured? = null
    /**
     * While true, the transparent toolbar on a non-tablet shows white icons.
     */
    private var useWhiteIcons = true

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        theme2 =
            viewThemeProvider.getViewTheme(Measured::class.java, getTheme()) as Measured?

        binding.adapterBinding.toolbar.setPadding(
            binding.adapterBinding.toolbar.paddingLeft,
            getStatusBarHeight(),
            binding.adapterBinding.toolbar.paddingRight,
            binding.adapterBinding.toolbar.paddingBottom
        )

        // The span count is taken from the device screen's column count.
        binding.recyclerView.layoutManager = GridLayoutManager(
            binding.recyclerView.context,
            (displayInfo as DeviceScreen).columnCount
        ).apply {
            spanSizeLookup = GridSpanSizeLookup(this@PlaylistFragment, 5)
        }

        // The adapter reports item interactions to itemListener, which forwards them to the view
        // model.
        adapter = CollectionAdapter(
            logger,
            itemListener,
            getTheme(),
            viewThemeProvider,
            displayInfo
        )
        binding.recyclerView.adapter = adapter

        theme2?.let {
            binding.adapterBinding.toolbar.setTitleTextColor(
                ContextCompat.getColor(requireContext(), it.offset)
            )
            binding.adapterBinding.toolbar.setBackgroundColor(
                ContextCompat.getColor(requireContext(), it.minimum)
            )
            binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), it.minimum))
        }

        binding.adapterBinding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The title starts empty; updateToolbarColors shows the bundle title only after the list
        // scrolls past the status bar height.
        binding.adapterBinding.toolbar.title = ""
        binding.adapterBinding.toolbar.setNavigationIcon(R.drawable.ic_back_white)

        // Recolours the toolbar as the list scrolls beneath it
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // computeVerticalScrollOffset is the total distance from the top, so colouring
                // depends on position rather than on this step's dy.
                updateToolbarColors(recyclerView.computeVerticalScrollOffset(), theme2)
            }
        })

        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        d_2.N(binding.recyclerView)

        // Null bundles are ignored, leaving the last shown data; the observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.publicBundleLiveData.observe(viewLifecycleOwner, Observer { bd ->
            if (bd != null) adapter.setData(bd)
        })
    }

    /**
     * With a status bar height of 72 px, y = 100 gives an opaque toolbar in theme.minimum, the
     * bundle title and icons in theme.step; y = 40 gives a transparent toolbar, no title and white
     * icons on a phone. Does nothing when themeFactor is null.
     */
    fun updateToolbarColors(y: Int, themeFactor: Measured?) {
        themeFactor?.also { theme ->
            binding.adapterBinding.toolbar.apply {
                val iconColor: Int
                if (y > getStatusBarHeight()) {
                    title = viewModel.bundle?.title
                    setBackgroundColor(ContextCompat.getColor(requireContext(), theme.minimum))
                    iconColor = theme.step
                } else {
                    setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorTransparent))
                    title = ""
                    iconColor =
                        if (useWhiteIcons && !(displayInfo as DeviceScreen).isTablet())
                            R.color.colorWhite
                        else theme.step
                }
                // SRC_ATOP tints the icon's drawn pixels with the chosen colour and leaves its
                // transparent areas clear.
                navigationIcon?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), iconColor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            }
        }
    }

    companion object {
        const val UNSET_VALUE = 0
        const val SCREEN_NAME = "PodcastFragment"
    }
}
