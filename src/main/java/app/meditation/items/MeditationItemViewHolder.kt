/*
 * Binds one SeeAllItem of a feed into an image-overlay row with length text, author, duration, an
 * optional cover image with progress, a favourite toggle, an action button and a divider. The
 * constructor fixes the overlay look and the favourite icons once, and picks grey or sleep text
 * colours from the Pageable theme variant. bindItem then sets every view per item, with the
 * featured flag overriding the visibility chosen from isItemClickable. The favourite tint rule is
 * shared with ToggleStateListener through applyFavouriteFilter: red for a selected item, the
 * theme's step colour otherwise.
 */
package app.meditation.items

import android.view.View
import app.contract.Measured
import app.contract.Pageable
import app.contract.ViewThemeFactory
import app.databinding.ImageOverlayItemBinding
import app.imageload.loadImageInto
import app.profile.ClickDispatcher
import app.theme2.Theme
import app.theme3.ColorRippleHolder
import app.ui.viewholder.BaseViewHolder
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import content.SeeAllItem
import app.ops.TensorOps.Companion.setTextOrHide
import app.feed.FeedItem
import feed.FeedListener as MeditationItemListener
import toggle.ToggleCheckedListener
import logging.Logger2

class MeditationItemViewHolder(
    binding: ImageOverlayItemBinding,
    listener: MeditationItemListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme
) : BaseViewHolder(binding, listener, logger, viewThemeProvider, theme) {

    init {
        val binding = (this.binding as ImageOverlayItemBinding)
        // The overlay stays hidden and the corners rounded for the holder's lifetime, since
        // bindItem never sets either again.
        binding.imageWithMultiIconOverlay.setOverlayVisible(false)
        binding.imageWithMultiIconOverlay.setCornerRadius(R.dimen.space_2x)
        // isCollected is nullable, so the favourite drawables are set only in layouts that include
        // that view.
        binding.isCollected?.let {
            it.uncheckedDrawableRes = R.drawable.ic_favourite_20_20_unfilled
            it.checkedDrawableRes = R.drawable.ic_favourite_20_20_filled
        }
        // The cast assumes the provider returns a ColorRippleHolder for Pageable.
        val colors = viewThemeProvider.getViewTheme(Pageable::class.java, theme)
        val context = binding.root.context
        // 0 selects the grey palette, anything else the sleep palette
        val backdrop = (colors as ColorRippleHolder).variant

        // main
        run {
            // With variant 0 the three texts get grey 9, 7 and 5; with any other variant
            // lengthText turns white and both title and subtitle use colorSleep2.
            binding.lengthText.setTextColor(ContextColors.getColor(context, if (backdrop == 0) R.color.colorGrey9 else R.color.colorWhite))
            binding.title.setTextColor(ContextColors.getColor(context, if (backdrop == 0) R.color.colorGrey7 else R.color.colorSleep2))
            binding.subtitle.setTextColor(ContextColors.getColor(context, if (backdrop == 0) R.color.colorGrey5 else R.color.colorSleep2))
        }

        // dividerView
        binding.divider.setBackgroundColor(ContextColors.getColor(binding.divider.context, if (backdrop == 0) R.color.colorGrey3 else R.color.colorSleepPrimary))
    }

    /**
     * Assumes every item is a SeeAllItem; any other FeedItem makes the cast throw.
     */
    override fun bindItem(position: Int, item: FeedItem) {
        (item as SeeAllItem).let { content ->
            // find views
            val binding = (binding as ImageOverlayItemBinding)
            val title = binding.lengthText
            val header = binding.subtitle
            val authorDuration = binding.title
            val overlayLayout = binding.imageWithMultiIconOverlay
            val coverView = binding.mainImage
            val badgeView = binding.audioIcon
            val toggleButton = binding.isCollected
            val actionView = binding.quote
            val dividerView = binding.divider

            // bindClickListener
            bindClickListener(content)

            // title
            title.setTextOrHide(content.title)

            // overlayLayout
            if (content.image.length > ZERO) {
                overlayLayout.visibility = View.VISIBLE
                loadImageInto(content.image, overlayLayout.imageView, theme = theme)
                when {
                    // Progress shows only above 5, with index passed as the percentage: index 40
                    // draws 40 percent, while 0 to 5 hide the bar.
                    content.index > 5 -> {
                        overlayLayout.setProgressPercentage(content.index)
                        overlayLayout.setProgressVisibility(true)
                    }
                    else -> overlayLayout.setProgressVisibility(false)
                }
            } else {
                overlayLayout.visibility = View.GONE
            }

            // header
            header.setTextOrHide(content.author)

            // authorDuration/badgeView/toggleButton
            authorDuration.setTextOrHide(content.duration)
            // Only the badge visibility from this step can last: both branches of the featured
            // check below set the toggle's visibility again, and a featured item hides the badge
            // too.
            when {
                // badge
                content.isItemClickable -> {
                    badgeView.visibility = View.VISIBLE
                    toggleButton?.visibility = View.INVISIBLE
                }
                else -> {
                    badgeView.visibility = View.GONE
                    toggleButton?.visibility = View.VISIBLE
                }
            }

            // coverView/actionView
            when {
                // Featured items show the cover and hide badge, toggle and action, clearing the
                // action's click listener so a recycled row keeps no earlier handler.
                content.isFeatured -> {
                    coverView.visibility = View.VISIBLE
                    badgeView.visibility = View.GONE
                    toggleButton?.visibility = View.INVISIBLE
                    actionView?.visibility = View.GONE
                    actionView?.setOnClickListener(null)
                }
                else -> {
                    coverView.visibility = View.GONE

                    // The cast throws unless the provider returns a Measured for Measured.
                    val colors = viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured
                    val favourite = toggleButton?.let {
                        it.visibility = View.VISIBLE
                        it.setCheckedState(content.selected)
                        // Same colour rule as applyFavouriteFilter, taken from content.selected at
                        // bind time so a recycled row shows this item's own state.
                        val resId = if (content.selected) R.color.colorBrandAccentRed else colors.step
                        it.setColorFilter(ContextColors.getColor(it.context, resId))
                        it.setOnToggleListener(ToggleCheckedListener(content, this, colors, it, 1))
                        it
                    }
                    if (favourite == null) {
                        toggleButton?.visibility = View.GONE
                    }

                    val action = actionView?.let {
                        it.visibility = View.VISIBLE
                        it.setOnClickListener(ClickDispatcher(3, content, this))
                        it.setColorFilter(ContextColors.getColor(it.context, colors.step))
                        it
                    }
                    if (action == null) {
                        actionView?.visibility = View.GONE
                    }
                }
            }

            // dividerView
            dividerView.visibility = if (content.isLastIndexInCollection) View.INVISIBLE else View.VISIBLE
        }
    }

    companion object {
        private const val ZERO = 0

        @JvmStatic
        fun applyFavouriteFilter(owner: MeditationItemViewHolder, favourite: Boolean, themeProvider: Measured) {
            val resId = if (favourite) R.color.colorBrandAccentRed else themeProvider.step
            (owner.binding as ImageOverlayItemBinding).isCollected?.let {
                it.setColorFilter(ContextColors.getColor(it.context, resId))
            }
        }
    }
}
