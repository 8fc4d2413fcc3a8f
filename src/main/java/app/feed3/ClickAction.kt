/*
 * A click listener that forwards to the fragment view model's masterCommListener, cast to
 * MainViewModel. Action 0 navigates back; any other id opens search with a null argument. A null
 * listener does nothing.
 */
package app.feed3

import android.view.View
import app.home.MainViewModel

class ClickAction(private val owner: BaseFeedFragment<*, *>, private val actionId: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                (owner.viewModel.masterCommListener as MainViewModel?)?.navigateBack()
            }
            else -> {
                (owner.viewModel.masterCommListener as MainViewModel?)?.openSearch(null)
            }
        }
    }
}
