/*
 * Binds a feature card in the feed: it sets the click listener, may resize the card to a target
 * shape, loads the background image and sets the elevation. Resizing compares the content layout's
 * width-to-height ratio with the item's ratingEnd (a width ratio) and ratingStart (a height
 * ratio). Only when neither is within its tolerance does SizeCalculator compute a fitted size from
 * the column count, feed margin and display info.
 */
package app.adapter

import android.view.ViewGroup
import app.math.roundHalfEven
import app.contract.ViewThemeFactory
import app.databinding.CardImageBinding
import app.imageload.loadImageInto
import app.items2.FeatureItem
import app.layout.SizeCalculator
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import com.daltetia.android.R
import display.DisplayInfo
import feed.FeedListener
import app.feed.FeedItem
import logging.Logger2

class FeatureCardViewHolder(
    binding: CardImageBinding,
    listener: FeedListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme,
    private val displayInfo: DisplayInfo,
    private val columnCount: Int
) : BaseViewHolder(binding, listener, logger, viewThemeProvider, theme) {

    override fun bindItem(position: Int, currentItem: FeedItem) {
        // Any other FeedItem subtype throws ClassCastException here, so this holder must only be
        // bound to FeatureItem.
        val item = currentItem as FeatureItem

        bindClickListener(item)

        val expectedRatio = item.ratingEnd
        val expectedHeightRatio = item.ratingStart
        // With both targets null the layout is left as it is, and only the image and elevation are
        // set.
        if (expectedRatio != null || expectedHeightRatio != null) {
            val cardMainBinding: CardImageBinding = binding as CardImageBinding
            val layoutParams = cardMainBinding.contentLayout.layoutParams
            val ratio = layoutParams.width / (layoutParams.height).toDouble()
            val aspectRatio = roundHalfEven(1, ratio)
            logger.log(TAG, "feature card - aspectRatio current: $aspectRatio; " +
                    "expected: $expectedRatio; " +
                    "expectedHeightRatio: $expectedHeightRatio; " +
                    "actualHeightRatio: ${1 / aspectRatio}")

            // Resize only when neither target matches: the ratio within ±0.4, or the height ratio
            // within ±0.2 of 1/aspectRatio. For example, 300×200 gives 1.5; a ratingEnd of 1.8
            // fits 1.1–1.9, so nothing changes, while a ratingEnd of 2.0 with a null ratingStart
            // triggers a resize.
            if ((expectedRatio == null
                        || !(expectedRatio <= aspectRatio + 0.4
                        && expectedRatio >= aspectRatio - 0.4))
                && (expectedHeightRatio == null
                        || !(expectedHeightRatio <= (1 / aspectRatio) + 0.2
                        && expectedHeightRatio >= (1 / aspectRatio) - 0.2))) {
                val horizontalMargin = itemView.resources
                    .getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)

                val dimens = SizeCalculator.calculateFittedSize(
                    columnCount, horizontalMargin, displayInfo,
                    expectedRatio, expectedHeightRatio
                )

                logger.log(TAG, "feature card - dimens updated")

                // These params objects are changed in place, and the same width and height go to
                // all three views, so the card, content and image stay the same size.
                layoutParams.width = dimens.width
                layoutParams.height = dimens.height

                val cardLayoutParams: ViewGroup.LayoutParams = cardMainBinding.cardView.layoutParams
                cardLayoutParams.width = dimens.width
                cardLayoutParams.height = dimens.height

                val iconLayoutParams: ViewGroup.LayoutParams = cardMainBinding.iconView.layoutParams
                iconLayoutParams.width = dimens.width
                iconLayoutParams.height = dimens.height

                logger.log(TAG, "feature card - new dimen width: ${dimens.width}; height: ${dimens.height}")
            }
        }

        loadImageInto(item.background, (binding as CardImageBinding).iconView,
            theme = theme)

        (binding as CardImageBinding).cardView.apply {
            // Highlighted cards lie flat; others get the dp_20 dimension, in pixels, as their
            // elevation.
            cardElevation = if (item.isHighlighted) 0f else {
                context.resources.getDimension(R.dimen.dp_20)
            }
        }
    }

    companion object {
        const val TAG = "FeatureCardViewHolder"
    }
}
