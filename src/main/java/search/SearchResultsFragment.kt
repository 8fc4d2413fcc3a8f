package search

import android.view.View
import app.lists.ListScreenFragment

/** A search results list (SwitchingCallback case 5). No screen of this version opens it. */
class SearchResultsFragment : ListScreenFragment() {
    companion object {
        /** Shows [fragment]'s [stateView] while its results load. */
        @JvmStatic
        fun renderState(fragment: SearchResultsFragment, loading: Boolean, stateView: View?) =
            fragment.renderState(loading, stateView)
    }
}
