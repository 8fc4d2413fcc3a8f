/*
 * Binds a FeedHeaderItem into a FilterBinding2 layout: a header image, the title, subtitle and
 * description texts, an optional promo card, a share icon, a row of radio "pill" tabs and an
 * optional daily moment block. The init block applies the theme colors that do not depend on the
 * item, and it runs once per holder. bindItem then fills in the item's content each time the
 * holder is reused, so each section sets its visibility in both branches. bindItem calls bindImage
 * first, and subclasses can override it. Pill selections go to PillCheckedListener with kind 0,
 * which maps the checked button id back to a tab index.
 */
package app.feed.adapter2

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.feed4.ClickDispatcher
import com.daltetia.android.R
import content.model.ShareType
import dailymoment.bindDailyMoment
import app.databinding.FilterBinding2
import app.databinding.RadioButtonBinding
import bindings.BindingInflater
import display.DisplayInfo
import app.feed.FeedHeaderItem
import app.feed.FeedItem
import app.feed.FeedSummary
import app.feedtabs.FeedTabsTheme
import app.imageload.loadImageInto
import listeners.ItemListener
import logging.Logger2 as Logger
import app.ops.TensorOps
import app.sharing.ShareRequestParams
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import app.contract.Searchable
import app.contract.ViewThemeFactory

open class FeedItemViewHolder(
        binding: FilterBinding2,
        listener: ItemListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        displayInfo: DisplayInfo
) : BaseViewHolder(binding, listener, logger, viewThemeProvider, theme) {

    /**
     * Computed once per holder from the screen width, for example widthPixels 1080 gives 904.32,
     * which is truncated to 904 px. It is used only when the item has a background image.
     */
    val imageHeight = (displayInfo.widthPixels * 0.8373333333333334).toInt()

    init {
        // Applies the theme colors to the views that do not depend on the bound item
        val viewTheme = viewThemeProvider.getViewTheme(Searchable::class.java, theme) as FeedTabsTheme
        val context = binding.root.context
        val variant = viewTheme.variant
        // Variant 0 gets grey text here and below. Any other variant gets white, or colorSleep2
        // for the promo caption.
        binding.labelText.setTextColor(ContextCompat.getColor(context, if (variant == 0) R.color.colorGrey9 else R.color.colorWhite))
        binding.headerText.setTextColor(ContextCompat.getColor(context, viewTheme.primaryColorRes))
        binding.footerText.setTextColor(ContextCompat.getColor(context, if (variant == 0) R.color.colorGrey7 else R.color.colorWhite))
        binding.iconView.setColorFilter(ContextCompat.getColor(context, viewTheme.primaryColorRes))
        // closeIcon is nullable on the binding, so when the layout has no close icon this line
        // does nothing.
        binding.closeIcon?.setColorFilter(ContextCompat.getColor(context, viewTheme.backgroundColorRes))
        val promoBinding = binding.toolbarBinding
        promoBinding.root.setBackgroundResource(
                if (variant == 0) R.drawable.drawable_background_round_corners_white_16dp
                else R.drawable.drawable_background_round_corners_sleep_primary_16dp
        )
        // The padding is set after the background because setting a background drawable can
        // replace the view's padding with the drawable's own padding.
        val padding = binding.root.resources.getDimensionPixelSize(R.dimen.space_2x)
        promoBinding.root.setPadding(padding, padding, padding, padding)
        promoBinding.subtitleText.setTextColor(ContextCompat.getColor(context, viewTheme.primaryColorRes))
        promoBinding.titleText.setTextColor(ContextCompat.getColor(context, if (variant == 0) R.color.colorGrey9 else R.color.colorWhite))
        promoBinding.captionText.setTextColor(ContextCompat.getColor(context, if (variant == 0) R.color.colorGrey7 else R.color.colorSleep2))
        promoBinding.iconImage.setColorFilter(ContextCompat.getColor(context, viewTheme.primaryColorRes))
    }

    /**
     * The cast throws for any item that is not a FeedHeaderItem.
     */
    override fun bindItem(position: Int, item: FeedItem) {
        item as FeedHeaderItem
        bindImage(item)
        val binding = binding as FilterBinding2
        if (item.title.isEmpty()) {
            binding.labelText.visibility = View.GONE
        } else {
            // titleSizeRes holds a dimension resource id. getDimension returns pixels, hence
            // COMPLEX_UNIT_PX. When it is null, the label keeps whatever text size it already has.
            item.titleSizeRes?.also {
                binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.root.resources.getDimension(it.toInt()))
            }
            binding.labelText.text = item.title
            binding.labelText.visibility = View.VISIBLE
        }
        if (item.description.isEmpty()) {
            binding.footerText.visibility = View.GONE
        } else {
            binding.footerText.text = item.description
            binding.footerText.visibility = View.VISIBLE
        }
        if (item.subtitle.isEmpty()) {
            binding.headerText.visibility = View.GONE
        } else {
            binding.headerText.text = item.subtitle
            binding.headerText.visibility = View.VISIBLE
        }
        val promo = item.promo
        if (promo != null) {
            val binding2 = binding.toolbarBinding
            binding2.root.visibility = View.VISIBLE
            binding2.subtitleText.text = promo.subtitle
            binding2.titleText.text = promo.title
            binding2.captionText.text = promo.description
            binding2.root.setOnClickListener(ClickDispatcher(16, this, promo))
        } else {
            binding.toolbarBinding.root.visibility = View.GONE
            // The listener is cleared so that a hidden card does not keep a dispatcher that holds
            // the previous item's promo.
            binding.toolbarBinding.root.setOnClickListener(null)
        }
        // The share payload carries the BUNDLE share type with this item's id and metadata.
        binding.iconView.setOnClickListener(ClickDispatcher(17, this, ShareRequestParams(ShareType.BUNDLE, item.id, false, item.metadata, null, null, null, null)))
        val relatedFeeds = item.relatedFeedsItem
        if (relatedFeeds.tabs.isEmpty()) {
            binding.filterContainer.visibility = View.GONE
            binding.filterScrollView.visibility = View.GONE
        } else {
            val viewTheme = viewThemeProvider.getViewTheme(Searchable::class.java, theme)
            binding.filterContainer.visibility = View.VISIBLE
            binding.filterScrollView.visibility = View.VISIBLE
            // The listener is detached before the buttons are rebuilt. When a button that is
            // already checked is added, the group would otherwise report it as a new selection for
            // the old item.
            binding.filterContainer.setOnCheckedChangeListener(null)
            binding.filterContainer.removeAllViews()
            for (iVal in relatedFeeds.tabs.withIndex()) {
                // The button is inflated without a parent, so its layout params are built by hand
                // below.
                val tabBinding = BindingInflater.inflate<RadioButtonBinding>(null, LayoutInflater.from(binding.filterContainer.context), false, R.layout.item_generic_feed_tab_radio)
                // The index becomes the button id. PillCheckedListener reads it back as the
                // position in relatedFeeds.tabs.
                tabBinding.radioButton.id = iVal.index
                val summary = iVal.value as FeedSummary
                tabBinding.radioButton.text = summary.title
                // -2 is WRAP_CONTENT for width and height. Only the end margin is changed, to
                // dp_5.
                val params = FrameLayout.LayoutParams(-2, -2)
                params.setMargins(params.leftMargin, params.topMargin, binding.filterContainer.resources.getDimensionPixelSize(R.dimen.dp_5), params.bottomMargin)
                tabBinding.radioButton.layoutParams = params

                tabBinding.radioButton.isChecked = summary.marked
                val feedTabsTheme = viewTheme as FeedTabsTheme
                val radioButtonBackgroundRes =
                        if (feedTabsTheme.variant == 0) R.drawable.selector_background_radio_blue_grey_3_1000dp else R.drawable.selector_background_radio_brand_accent_white_1000dp
                tabBinding.radioButton.setBackgroundResource(radioButtonBackgroundRes)
                // The selected (marked) pill always has white text. The others follow the variant.
                val radioButtonTextColor = when {
                    !summary.marked -> if (feedTabsTheme.variant == 0) R.color.colorGrey7 else R.color.colorWhite
                    else -> R.color.colorWhite
                }
                tabBinding.radioButton.setTextColor(ContextCompat.getColor(binding.root.context, radioButtonTextColor))
                tabBinding.radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drawable_indicator_with_bottom_padding, 0)
                // The indicator shows only on a pill that is both selected (marked) and flagged as
                // updated (expanded). Otherwise it is tinted transparent, so it still keeps its space.
                val indicatorColor = if (!summary.expanded || !summary.marked) {
                    R.color.colorTransparent
                } else {
                    R.color.colorBrandBlue
                }
                // Index 2 of compoundDrawables is the right drawable set on the line above. It is
                // tinted per pill.
                tabBinding.radioButton.compoundDrawables[2]?.setTint(ContextCompat.getColor(binding.filterContainer.context, indicatorColor))
                binding.filterContainer.addView(tabBinding.root)
            }
            // The listener is attached only after every button is added and checked, so a
            // selection is reported only for a user change.
            binding.filterContainer.setOnCheckedChangeListener(PillCheckedListener(this, item, 0))
        }
        val dailyMoment = item.shareAction
        val b = binding.dailyMomentBinding
        if (dailyMoment != null) {
            b.root.visibility = View.VISIBLE
            // The daily moment block gets the same theme and item listener as the rest of the
            // holder.
            bindDailyMoment(b, dailyMoment, viewThemeProvider, theme, listener)
        } else {
            b.root.visibility = View.GONE
        }
    }

    /**
     * Without a background image, the view is cleared and filled with the theme background color.
     * Its height becomes the header spacing plus an extra height, for example 48 px of spacing
     * plus a 63 px status bar gives 111.
     */
    open fun bindImage(item: FeedHeaderItem) {
        val binding = binding as FilterBinding2
        val imageView = binding.shareIcon

        val viewTheme = viewThemeProvider.getViewTheme(Searchable::class.java, theme) as FeedTabsTheme
        val backgroundColor = ContextCompat.getColor(imageView.context, viewTheme.backgroundColorRes)
        if (item.backgroundImage.isEmpty()) {
            imageView.setImageDrawable(null)
            imageView.setBackgroundColor(backgroundColor)
            // headerSpacingRes falls back to space_6x, and headerExtraHeight falls back to
            // TensorOps.cachedStatusBarHeight.
            val paddingHeights = imageView.resources.getDimensionPixelSize(item.headerSpacingRes ?: R.dimen.space_6x) +
                    (item.headerExtraHeight ?: TensorOps.cachedStatusBarHeight)
            imageView.applyHeight(paddingHeights)
        } else {
            loadImageInto(item.backgroundImage, imageView, placeHolderColor = backgroundColor, theme = theme)
            imageView.applyHeight(imageHeight)
        }
    }

    /**
     * The params are assigned back because setLayoutParams requests a new layout. Changing the
     * height on the existing object alone does not.
     */
    private fun ImageView.applyHeight(height: Int) {
        val layoutParams = this.layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
}
