package app.topics

import androidx.lifecycle.ViewModel

/** The topic list screen's model; its fragment shows [toolbarTitle] on the toolbar. */
class TopicListViewModel : ViewModel() {
    var toolbarTitle: String? = null
}
