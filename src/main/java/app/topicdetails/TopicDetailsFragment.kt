/*
 * Shows one topic's feed as a vertical list under a transparent toolbar. onViewCreated builds a
 * FeedAdapter from the injected displayInfo and a TopicDetailsItemListener that forwards item
 * actions to the view model. It then pads the toolbar below the status bar, attaches a scroll
 * listener, and finally observes dataLiveData. displayInfo is lateinit and read there, so it must
 * be set before the view is created.
 */
package app.topicdetails

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import workflow.MasterViewModelListenerFragment
import app.navigation.Navigator as TopicDetailsView
import app.databinding.AbstractRecyclerBinding
import display.DisplayInfo
import feed.FeedAdapter
import app.coursedetails.DispatchingObserver
import app.ops.TensorOps
import app.sleep.questionnaire.DispatchingClickListener
import app.theme2.Theme
import app.challenge.ToolbarScrollListener
import com.bumptech.glide.d_2
import com.daltetia.android.R
import kotlin.jvm.internal.Ref

class TopicDetailsFragment : MasterViewModelListenerFragment<TopicDetailsView, TopicDetailsViewModel, AbstractRecyclerBinding>() {

    lateinit var displayInfo: DisplayInfo
    lateinit var adapter: FeedAdapter

    /**
     * Created with the fragment instance, so adapter callbacks reach this fragment's viewModel
     * through it.
     */
    val _listener = TopicDetailsItemListener(this)

    override val screenName = SCREEN_NAME

    override val viewModelClass = TopicDetailsViewModel::class.java

    override fun layoutResId(theme: Theme) = R.layout.fragment_topic_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
        }
        this.adapter = FeedAdapter(displayInfo, logger, _listener, theme, viewThemeProvider)
        binding.recyclerView.adapter = this.adapter

        binding.headerSection.run {
            // Only the top padding is replaced, by the status bar height; left, right and bottom
            // padding are kept.
            toolbar.setPadding(toolbar.paddingLeft, TensorOps.getStatusBarHeight(this@TopicDetailsFragment), toolbar.paddingRight, toolbar.paddingBottom)
            toolbar.setNavigationOnClickListener(DispatchingClickListener(this@TopicDetailsFragment, 12))
            toolbar.title = ""
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorTransparent))
        }

        // A mutable int box handed to the scroll listener, so its value persists across scroll
        // callbacks.
        val scrollState = Ref.IntRef()
        binding.recyclerView.addOnScrollListener(ToolbarScrollListener(2, scrollState, this))
        binding.recyclerView.let {
            ViewCompat.setNestedScrollingEnabled(it, false)
            d_2.N(it)
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed, not the fragment itself.
        viewModel.dataLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 11))
    }

    companion object {

        const val SCREEN_NAME = "TopicDetailsFragment"
    }
}
