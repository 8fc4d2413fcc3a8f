package questionsheetui

import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * What the question sheet's loading view shows: the [submittingText] under the animation
 * [animationRes] (0 when the sheet has none for its load state), [isLoading] while answers are
 * being loaded or sent again, and [errorRes], the message shown when sending failed (null when
 * nothing failed).
 */
class ViewState(
    val submittingText: String? = null,
    val isLoading: Boolean,
    @RawRes val animationRes: Int,
    @StringRes val errorRes: Int? = null
)
