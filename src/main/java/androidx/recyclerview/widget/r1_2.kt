package androidx.recyclerview.widget

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.FeedItem
import app.items.SubtitleText
import rating.RatingBottomSheetFragment
import app.sharing.ShareRequestParams
import com.daltetia.android.uicomponent.customview.MCCalendarWeekLayout
import feed.FeedListener
import logging.Logger2

/**
 * The feed listener a calendar's day adapter reports to; [kind] names the calendar. 3: the week
 * calendar, which hands each event on to the listener set on it (favourites and shares only when
 * that listener is a feed listener); 1: the rating sheet's week calendar (see the second constructor).
 */
class r1_2(val kind: Int, val logger: Logger2, val owner: Any) : FeedListener {

    /**
     * 1: the rating sheet's week calendar ([calendarData] is its row): a tapped day opens the
     * check-in history as the row does (RatingViewModel.onItemClicked).
     */
    internal constructor(kind: Int, calendarData: SubtitleText, owner: RatingBottomSheetFragment) : this(kind, owner.logger, owner)

    private fun target() = when (kind) {
        3 -> (owner as MCCalendarWeekLayout).listener
        else -> null
    }

    override fun onItemClick(item: FeedItem) {
        logger.d("MCCalendarWeekLayout", "onItemClick: $item")
        if (kind == 1) (owner as RatingBottomSheetFragment).viewModel.onItemClicked(item)
        target()?.onItemClick(item)
    }

    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        (target() as? FeedListener)?.setSingleFavourite(params, onRevert)
    }

    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        (target() as? FeedListener)?.setBundleFavourite(params, onRevert)
    }

    override fun dispatch(params: ShareRequestParams) {
        (target() as? FeedListener)?.dispatch(params)
    }
}
