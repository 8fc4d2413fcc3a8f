/*
 * Observer callback for the topic preference fragment. Id 0 receives the topic list and rebuilds
 * the radio grid with one radio per topic, pre-checked when the topic is flagged onboarding. Any
 * other id receives a Boolean that enables or disables the save button, and null values are
 * ignored in both cases.
 */
package zalbenix

import app.items2.UIOBTopicItem
import app.items.ItemViewFactory as TopicRadio
import app.ui.radio.TopicRadio as TopicRadioView

class TopicsUpdateCallback(private val fragment: TopicPreferenceFragment, private val id: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val topics = value as List<UIOBTopicItem>?
                if (topics != null) {
                    val radioViews = topics.map { topic ->
                        val radio = TopicRadio(fragment.requireContext(), fragment.displayInfo)
                        (radio.selectionState as TopicRadioView).setCheckedVisuals(topic.isOnboarding)
                        radio.createTopicItem(topic)
                    }
                    // If the size lookup does not yield an Int, the grid falls back to 2 columns.
                    val columns = fragment.displayInfo.selectBySize(2, 3, 4) as? Int ?: 2
                    fragment.binding.radioGrid.populateGrid(columns, ArrayList(radioViews))
                }
            }
            else -> {
                (value as Boolean?)?.let {
                    fragment.binding.actionButton.isEnabled = it
                }
            }
        }
    }
}
