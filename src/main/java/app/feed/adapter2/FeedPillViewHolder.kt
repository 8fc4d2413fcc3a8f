/*
 * Uses the same layout and binding as FeedItemViewHolder and overrides only the header image step.
 * Instead of resizing the image view, it shows or hides the card around it. The rest of bindItem
 * runs unchanged.
 */
package app.feed.adapter2

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.FilterBinding2
import display.DisplayInfo
import app.feed.FeedHeaderItem
import app.feedtabs.FeedTabsTheme
import app.imageload.loadImageInto
import listeners.ItemListener
import logging.Logger2 as Logger
import app.theme2.Theme
import app.contract.Searchable
import app.contract.ViewThemeFactory

class FeedPillViewHolder(
        binding: FilterBinding2,
        listener: ItemListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        displayInfo: DisplayInfo
) : FeedItemViewHolder(binding, listener, logger, viewThemeProvider, theme, displayInfo) {
    override fun bindImage(item: FeedHeaderItem) {
        val binding = binding as FilterBinding2
        val imageView = binding.shareIcon
        val viewTheme = viewThemeProvider.getViewTheme(Searchable::class.java, theme) as FeedTabsTheme
        val backgroundColor = ContextCompat.getColor(imageView.context, viewTheme.backgroundColorRes)

        // isBlank treats a whitespace-only URL as no image. When cardView is absent, nothing is
        // hidden and the image view keeps its previous image.
        if (item.backgroundImage.isBlank()) {
            binding.cardView?.visibility = View.GONE
        } else {
            binding.cardView?.visibility = View.VISIBLE
            loadImageInto(item.backgroundImage, imageView, placeHolderColor = backgroundColor, theme = theme)
        }
    }
}
