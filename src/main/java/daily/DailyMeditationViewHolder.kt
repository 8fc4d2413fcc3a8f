package daily

import app.contract.ViewThemeFactory
import app.databinding.DailyMeditationBinding3
import app.feed.FeedItem
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import listeners.ItemListener
import logging.Logger2

/** The for-you row of the day's meditation: a tap on the row opens it through the listener. */
class DailyMeditationViewHolder(
    binding: DailyMeditationBinding3,
    listener: ItemListener,
    logger: Logger2,
    viewTheme: ViewThemeFactory,
    theme: Theme
) : BaseViewHolder(binding, listener, logger, viewTheme, theme) {

    override fun bindItem(position: Int, item: FeedItem) = bindClickListener(item)
}
