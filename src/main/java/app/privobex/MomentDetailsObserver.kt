/*
 * Handles one of four view-model streams for MomentDetailsBottomSheetFragment, chosen by kind and
 * reached through an untyped value. Kind 0 takes a pair of a refresh flag and a feed list, kind 1
 * dismisses the sheet, kind 2 sets the action button's visibility, and every other kind sets its
 * text. A null value is ignored for kinds 0, 2 and 3.
 */
package app.privobex

import android.view.View
import app.feed.FeedItem

class MomentDetailsObserver(
    private val fragment: MomentDetailsBottomSheetFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                // A null pair returns with nothing changed; the cast is unchecked, so a value that
                // is not a Pair throws.
                val pagingState = any as Pair<Boolean, List<FeedItem>>? ?: return
                val (refresh, list) = pagingState
                if (refresh) {
                    MomentDetailsBottomSheetFragment.variantId
                    // On refresh the adapter is rebuilt before filling, and both the list and the
                    // sheet go back to the top.
                    fragment.setupRecyclerView()
                    fragment.adapter.updateItems(list)
                    fragment.binding?.recyclerView?.scrollToPosition(0)
                    // Smoothly scroll the sheet back to its top
                    fragment.binding?.scrollView?.let { it.smoothScrollBy(0 - it.scrollX, 0 - it.scrollY, 250) }
                } else {
                    MomentDetailsBottomSheetFragment.variantId
                    // The layout state is saved before the update and restored after it, so the
                    // visible position survives new items.
                    val state = fragment.binding?.recyclerView?.layoutManager?.onSaveInstanceState()
                    fragment.adapter.updateItems(list)
                    fragment.binding?.recyclerView?.layoutManager?.onRestoreInstanceState(state)
                }
            }
            1 -> {
                // Only Unit passes this cast; any other value, including null, throws before the
                // sheet is dismissed.
                any as Unit
                fragment.logger.log("MomentDetailsBSFragment", "dismissDialogLiveData received")
                fragment.dismiss()
            }
            2 -> {
                val it = any as Boolean?
                fragment.logger.log("MomentDetailsBSFragment", "playButtonVisibilityLiveData received: $it")
                it?.let {
                    // True shows the button, and false removes it from layout with GONE, not
                    // INVISIBLE.
                    if (it) fragment.binding?.actionButton?.setVisibility(View.VISIBLE) else fragment.binding?.actionButton?.setVisibility(View.GONE)
                }
            }
            else -> {
                val it = any as String?
                fragment.logger.log("MomentDetailsBSFragment", "playButtonTextLiveData received: $it")
                it?.let {
                    fragment.binding?.actionButton?.text = it
                }
            }
        }
    }
}
