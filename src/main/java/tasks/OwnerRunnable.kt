package tasks

import android.view.View
import rating.RatingBottomSheetFragment

/**
 * A task a screen posts to run after the current round of view changes; kind 26 is the rating
 * sheet's: it scrolls the sheet to its bottom, where the step just shown sits.
 */
internal class OwnerRunnable(
    private val owner: RatingBottomSheetFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 26) {
            owner.binding?.scrollContainer?.fullScroll(View.FOCUS_DOWN)
        }
    }
}
