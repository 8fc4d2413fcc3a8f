/*
 * Handles one of four view-model streams for SingleDetailsBSFragment, with kind chosen when the
 * observer is built and an untyped value on each call. Kind 0 replaces the feed list, kind 1
 * dismisses the sheet, kind 2 toggles the action button, and every other kind sets the button's
 * label. Kinds 0, 2 and 3 do nothing on null.
 */
package app.privobex

import android.view.View
import app.feed.FeedItem

class SingleDetailsObserver(
    private val fragment: SingleDetailsBSFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                // Null leaves the list untouched, while a non-Pair value fails the unchecked cast.
                val pagingState = any as Pair<Boolean, List<FeedItem>>? ?: return
                val (refresh, list) = pagingState
                if (refresh) {
                    SingleDetailsBSFragment.DEFAULT_TYPE
                    // setupList builds a fresh adapter, so refreshed items start from an empty
                    // list scrolled to the first row.
                    fragment.setupList()
                    fragment.adapter.updateItems(list)
                    fragment.binding?.recyclerView?.scrollToPosition(0)
                    // Smoothly scroll the sheet back to its top
                    fragment.binding?.scrollView?.let { it.smoothScrollBy(0 - it.scrollX, 0 - it.scrollY, 250) }
                } else {
                    SingleDetailsBSFragment.DEFAULT_TYPE
                    // Without this save and restore, updating items could move the list away from
                    // where the user left it.
                    val state = fragment.binding?.recyclerView?.layoutManager?.onSaveInstanceState()
                    fragment.adapter.updateItems(list)
                    fragment.binding?.recyclerView?.layoutManager?.onRestoreInstanceState(state)
                }
            }
            1 -> {
                // Any value other than Unit, null included, throws here and the sheet stays open.
                any as Unit
                fragment.logger.log("PrivoBexBSFragment", "dismissDialogLiveData received")
                fragment.dismiss()
            }
            2 -> {
                val it = any as Boolean?
                fragment.logger.log("PrivoBexBSFragment", "playButtonVisibilityLiveData received: $it")
                it?.let {
                    // False uses GONE, so the button takes no space in the layout.
                    if (it) fragment.binding?.actionButton?.setVisibility(View.VISIBLE) else fragment.binding?.actionButton?.setVisibility(View.GONE)
                }
            }
            else -> {
                // Kind 3 and any other unexpected kind treat the value as button text.
                val it = any as String?
                fragment.logger.log("PrivoBexBSFragment", "playButtonTextLiveData received: $it")
                it?.let {
                    fragment.binding?.actionButton?.text = it
                }
            }
        }
    }
}
