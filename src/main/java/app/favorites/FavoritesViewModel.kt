package app.favorites

import androidx.lifecycle.ViewModel

/** The favourites screen's model; its fragment shows [toolbarTitle] on the toolbar. */
class FavoritesViewModel : ViewModel() {
    var toolbarTitle: String? = null
}
