package clicks

import android.view.View
import app.items.SubtitleText
import rating.RatingBottomSheetFragment

/**
 * A calendar's click handler; [kind] names the calendar. 2: the rating sheet's week calendar title,
 * which opens the check-in history as a tap on the week's row ([data]) does (RatingViewModel.onItemClicked).
 */
internal class CalendarClickListener(
    private val kind: Int,
    private val owner: RatingBottomSheetFragment,
    private val data: SubtitleText
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            else -> owner.viewModel.onItemClicked(data)
        }
    }
}
