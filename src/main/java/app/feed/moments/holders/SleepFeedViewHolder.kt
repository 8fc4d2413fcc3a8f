package app.feed.moments.holders

import android.view.View
import app.contract.ViewThemeFactory
import app.databinding.FilterListBinding
import app.feed.FeedHeaderItem
import app.feed.FeedItem
import app.feed3.ItemEventRouter
import app.imageload.loadImageInto
import app.ops.TensorOps.Companion.setTextOrGone
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import dailymoment.bindDailyMoment
import display.DisplayInfo
import listeners.ItemListener
import logging.Logger2

/**
 * The sleep feed's header: the feed's title, subtitle and description over its background image,
 * its daily moment, and a chip for each of its first five related feeds; checking a chip selects
 * that feed, as the feed header's pills do (ItemEventRouter.onItemSelected).
 */
class SleepFeedViewHolder(
    binding: FilterListBinding,
    listener: ItemListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme,
    displayInfo: DisplayInfo
) : BaseViewHolder(binding, listener, logger, viewThemeProvider, theme) {

    /** The background image is about 83.7% of the screen width high, as the feed header's. */
    private val imageHeight = (displayInfo.widthPixels * 0.8373333333333334).toInt()

    override fun bindItem(position: Int, item: FeedItem) {
        item as FeedHeaderItem
        val binding = binding as FilterListBinding
        binding.titleText.setTextOrGone(item.title)
        binding.labelText.setTextOrGone(item.subtitle)
        binding.footerText.setTextOrGone(item.description)
        if (item.backgroundImage.isNotEmpty()) {
            loadImageInto(item.backgroundImage, binding.backgroundImage, theme = theme)
            binding.backgroundImage.layoutParams = binding.backgroundImage.layoutParams.apply { height = imageHeight }
        }
        // The chip's id is its feed's index, as the pills' ids are; the listener is detached while
        // the checked state is restored, so restoring selects nothing.
        val tabs = item.relatedFeedsItem.tabs
        val chips = listOf(binding.firstChip, binding.secondChip, binding.thirdChip, binding.fourthChip, binding.fifthChip)
        binding.filterContainer.setOnCheckedChangeListener(null)
        chips.forEachIndexed { index, chip ->
            val summary = tabs.getOrNull(index)
            chip.root.visibility = if (summary != null) View.VISIBLE else View.GONE
            chip.radioButton.id = index
            chip.radioButton.text = summary?.title
            chip.radioButton.isChecked = summary?.marked == true
        }
        binding.filterScrollView.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
        binding.filterContainer.setOnCheckedChangeListener { _, id ->
            tabs.getOrNull(id)?.let { (listener as ItemEventRouter).onItemSelected(it) }
        }
        val moment = item.shareAction
        binding.dailyMomentBinding.root.visibility = if (moment != null) View.VISIBLE else View.GONE
        if (moment != null) bindDailyMoment(binding.dailyMomentBinding, moment, viewThemeProvider, theme, listener)
    }
}
