/*
 * Handles the two clicks on the topic preference screen: id 0 dismisses the host view through the
 * view model's listener, and any other id saves the checked topics. A save shows progress and
 * sends the checked topic ids to the update use case. On completion, the callback stores the
 * selection as the new original, reports it to the host and hides progress.
 */
package zalbenix

import android.view.View
import app.items2.UIOBTopicItem
import app.enums.ContentItem
import app.usecase.subscribe

class TopicPreferenceClickListener(private val fragment: TopicPreferenceFragment, private val id: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The fragment attaches id 0 to the toolbar navigation and id 1 to the action button.
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                (viewModel.masterCommListener as TopicPreferenceView?)?.dismiss()
            }
            else -> {
                val binding = fragment.binding
                val selectedTopics = ArrayList<UIOBTopicItem>()
                // Checked views whose item text is not a UIOBTopicItem are skipped, so the list
                // can be shorter than the checked views.
                binding.radioGrid.checkedViews.forEach { view ->
                    (view.getItemText() as? UIOBTopicItem)?.let { selectedTopics.add(it) }
                }
                val viewModel = fragment.viewModel
                (viewModel.masterCommListener as TopicPreferenceView?)?.showProgress(true, null)
                // Once saved, the selection becomes the new reference for the save button state,
                // and the host is told the topics followed now
                val onUpdated: (Any?) -> Unit = { _: Any? ->
                    viewModel.originalTopics = selectedTopics
                    (viewModel.masterCommListener as TopicPreferenceView?)?.onTopicsSaved(selectedTopics)
                    (viewModel.masterCommListener as TopicPreferenceView?)?.showProgress(false, null)
                }
                // Pinned topic ids are appended after the checked ones, so checked [a, b] with
                // pinned [p] is sent as [a, b, p].
                viewModel.updatePreferencesUseCase.subscribe(onUpdated,
                    ContentItem(null, ArrayList(selectedTopics.map { it.id } + viewModel.pinnedTopics), 130559))
            }
        }
    }
}
