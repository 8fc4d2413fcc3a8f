/*
 * Shows the full list of dailys in a RecyclerView with a title and a back icon. It wires the view
 * model's LiveData to DailysObserver and the adapter's callbacks to DailysListener. The observers
 * are tied to the view lifecycle, so updates stop once the view is destroyed.
 */
package app.dailys

import android.os.Bundle
import app.home.MainViewModel as ForYouView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerSectionBinding
import app.sleep.questionnaire.DispatchingClickListener
import app.theme2.Theme
import display.DisplayInfo
import com.daltetia.android.R
import recyclerview.VerticalSpacingDecoration
import storage.BackNavigable
import workflow.MasterViewModelListenerFragment
import app.feed.adapter3.FeedAdapter

class SeeAllDailysFragment: MasterViewModelListenerFragment<ForYouView, SeeAllDailysViewModel, RecyclerSectionBinding>(), BackNavigable {

    lateinit var adapter: FeedAdapter

    var spacingDecoration: VerticalSpacingDecoration? = null

    lateinit var displayInfo: DisplayInfo

    private val dailysListener = DailysListener(this)

    override val viewModelClass: Class<SeeAllDailysViewModel> get() = SeeAllDailysViewModel::class.java

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_see_all

    public override val screenName: String get() = "SeeAllDailysFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Index 0 drives the list observer and index 1 the title observer, matching the branches
        // in DailysObserver.
        viewModel.dailysLiveData.observe(viewLifecycleOwner, DailysObserver(this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, DailysObserver(this, 1))

        binding.iconView.setOnClickListener(
            DispatchingClickListener(this, 3)
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            VerticalSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.space_3x),
                logger
            ).apply {
                addItemDecoration(this)
                // Kept on the fragment so DailysObserver can update the decoration's item count
                // whenever the list changes.
                spacingDecoration = this
            }
        }

        // displayInfo is lateinit, so it must be assigned before onViewCreated reaches this point
        // or this line throws.
        adapter = FeedAdapter(
            logger,
            dailysListener,
            theme,
            viewThemeProvider,
            displayInfo
        )
        binding.recyclerView.adapter = adapter
    }
}
