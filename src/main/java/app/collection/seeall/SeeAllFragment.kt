/*
 * Shows one collection as a vertical list under a title, with both fed from SeeAllViewModel's
 * LiveData through two SeeAllObserver instances. onViewCreated registers those observers, colors
 * the title and background from a Measured view theme, and then builds the FeedAdapter that the
 * items observer fills. Item clicks reach itemClickListener through the adapter, and clicks on the
 * icon go to a DispatchingClickListener.
 */
package app.collection.seeall

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.Measured
import app.databinding.RecyclerSectionBinding
import app.feed.adapter3.FeedAdapter
import app.onboarding.OnboardingSelectionListener
import app.sleep.questionnaire.DispatchingClickListener
import app.theme2.Theme
import app.navigation.Navigator as ForYouCarouselListener
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import storage.BackNavigable
import workflow.MasterViewModelListenerFragment
import display.DisplayInfo

class SeeAllFragment : MasterViewModelListenerFragment<ForYouCarouselListener, SeeAllViewModel, RecyclerSectionBinding>(), BackNavigable {

    /**
     * Created with the fragment itself, and handed to the FeedAdapter in onViewCreated so list
     * item clicks reach it.
     */
    val itemClickListener = OnboardingSelectionListener(this, 1)

    /**
     * Must be set before onViewCreated, which passes it to the adapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayInfo: DisplayInfo

    /**
     * Assigned at the end of onViewCreated, and read by the type 0 SeeAllObserver on every list
     * update.
     */
    lateinit var adapter: FeedAdapter

    override val screenName: String
        get() = "SeeAllFragment"

    override val viewModelClass: Class<SeeAllViewModel>
        get() = SeeAllViewModel::class.java

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_see_all
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemsLiveData = viewModel.itemsLiveData
        val itemsObserver = SeeAllObserver(this, 0)
        // Observers owned by the fragment's view get values only once it is started, which is after
        // adapter is assigned below. The observer reads adapter, a lateinit property.
        itemsLiveData.observe(viewLifecycleOwner, itemsObserver)
        val titleLiveData = viewModel.titleLiveData
        val titleObserver = SeeAllObserver(this, 1)
        titleLiveData.observe(viewLifecycleOwner, titleObserver)
        val viewThemeProvider = viewThemeProvider
        val clazz = Measured::class.java
        val theme = theme
        val viewTheme = viewThemeProvider.getViewTheme(clazz, theme)
        // The cast throws ClassCastException if the provider returns a theme object that is not
        // Measured.
        val colors = viewTheme as Measured
        val binding = binding
        val context = requireContext()
        // The offset resource colors the title text, while minimum colors the root background
        // below.
        val titleColor = ContextColors.getColor(context, colors.offset)
        binding.titleView.setTextColor(titleColor)
        val root = binding.root
        val context2 = requireContext()
        val bgColor = ContextColors.getColor(context2, colors.minimum)
        root.setBackgroundColor(bgColor)
        val listener = DispatchingClickListener(this, 2)
        binding.iconView.setOnClickListener(listener)
        val recyclerView = binding.recyclerView
        val context3 = recyclerView.context
        recyclerView.layoutManager = LinearLayoutManager(context3)
        // Tells RecyclerView that item changes never resize the view itself, so it can skip
        // relayout of the RecyclerView on updates.
        recyclerView.setHasFixedSize(true)
        val logger = logger
        val theme2 = theme
        val listener2 = itemClickListener
        val displayInfo = displayInfo
        val viewThemeProvider2 = viewThemeProvider
        // The adapter shares the fragment's logger, theme and view theme provider, so items match
        // the screen's colors.
        val feedAdapter = FeedAdapter(logger, listener2, theme2, viewThemeProvider2, displayInfo, 5)
        adapter = feedAdapter
        binding.recyclerView.adapter = feedAdapter
    }

    companion object {
        const val ARG_KEY = 0
    }
}
