package app.series

import androidx.lifecycle.ViewModel

/** The series list screen's model; its fragment shows [toolbarTitle] on the toolbar. */
class SeriesListViewModel : ViewModel() {
    var toolbarTitle: String? = null
}
