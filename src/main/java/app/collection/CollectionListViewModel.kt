package app.collection

import androidx.lifecycle.ViewModel

/** The collection list screen's model; its fragment shows [toolbarTitle] on the toolbar. */
class CollectionListViewModel : ViewModel() {
    var toolbarTitle: String? = null
}
