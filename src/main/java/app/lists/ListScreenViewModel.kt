package app.lists

import androidx.lifecycle.ViewModel

/** A list screen's model ([ListScreenFragment]); the fragment shows [toolbarTitle] on the toolbar. */
open class ListScreenViewModel : ViewModel() {
    var toolbarTitle: String? = null
    /** Whether the screen's list is loading. */
    var loadState: Boolean = false
}
