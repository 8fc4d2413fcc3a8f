package app.feed.holders

import android.view.View
import app.contract.ViewThemeFactory
import app.databinding.DailyMomentBinding
import app.feed.FeedItem
import app.feed.items.DailyMomentItem
import app.ops.TensorOps.Companion.setTextOrHide
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import imageloader.loadImage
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

    override fun bindItem(position: Int, item: FeedItem) {
        val moment = item as DailyMomentItem<*>
        val binding = binding as DailyMomentBinding
        binding.header.setTextOrHide(moment.header)
        binding.title.setTextOrHide(moment.title)
        binding.authorDuration.setTextOrHide(moment.authorDuration)
        loadImage(moment.image, binding.image.imageView)
        binding.image.setOverlayVisible(moment.isLocked)
        binding.play.visibility = if (moment.isLocked) View.GONE else View.VISIBLE
        binding.overlay.visibility = if (moment.isHighlighted) View.VISIBLE else View.GONE
        bindClickListener(moment)
    }
}
