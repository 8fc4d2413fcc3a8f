package app.feed.holders

import app.contract.ViewThemeFactory
import app.databinding.DailyMomentBinding
import app.feed.FeedItem
import app.feed.items.DailyMomentItem
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import dailymoment.bindDailyMoment
import listeners.ItemListener
import logging.Logger2

/**
 * Row of a daily moment: its image (locked moments show the lock over it), header, title and
 * author/duration line. A tap on the row opens the moment through the listener.
 */
class DailyMomentViewHolder(
    binding: DailyMomentBinding,
    listener: ItemListener,
    logger: Logger2,
    theme: Theme,
    viewTheme: ViewThemeFactory
) : BaseViewHolder(binding, listener, logger, viewTheme, theme) {

    override fun bindItem(position: Int, item: FeedItem) =
        bindDailyMoment(binding as DailyMomentBinding, item as DailyMomentItem<*>, viewThemeProvider, theme, listener)
}
