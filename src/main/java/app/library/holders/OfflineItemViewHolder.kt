/*
 * Renders a collection header card and, for playlist items, an offline-download row that moves
 * between three states. bindItem fills the card from a CollectionHeaderItem, hides each view whose
 * text is empty and wires the listeners. For playlists it hands two OfflineCallback instances to
 * the listener, and those call showOfflineReady, showDownloading or showOfflineButton. All three
 * write the same action-row views (description, progress bar, switch, label), so whichever runs
 * last decides what is shown.
 */
package app.library.holders

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat as ContextColors
import app.contract.Printable
import app.contract.ViewThemeFactory
import app.databinding.AbstractSwitchRowBinding as ToggleCardActionBinding
import app.databinding.ToggleCardBinding
import app.feed.adapter.CollectionListener
import app.feed4.ClickDispatcher
import app.feed4.ToggleListener
import app.collection.ItemEventDispatcher as DeepLinkData
import app.imageload.colorSubstrings
import app.imageload.loadImageInto
import app.feed.FeedItem
import foundation.DispatchLambda
import logging.Logger2
import app.player.listeners.DispatchClickListener
import app.theme.ColorScheme
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import app.ui2.CheckedChangeListener
import app.ops.TensorOps.Companion.setDebouncedClickListener
import com.daltetia.android.R
import sections.CollectionHeaderItem

/**
 * Puts the action row in its ready state. The description shows the offline-library message with
 * the offline-library part colored in the brand color and becomes clickable, the switch is
 * checked, and the progress bar is hidden and reset to 0.
 */
internal fun showOfflineReady(holder: OfflineItemViewHolder) {
    val binding = holder.binding as ToggleCardBinding
    if (binding.actionBinding.descriptionText.visibility != VISIBLE) {
        binding.actionBinding.descriptionText.visibility = VISIBLE
    }
    val text = holder.itemView.context.getString(R.string.view_in_offline_library)
    val substring = holder.itemView.context.getString(R.string.offline_library)
    val highlightColor = ContextColors.getColor(holder.itemView.context, (holder.viewTheme as ColorScheme).brandColor)
    binding.actionBinding.descriptionText.text = colorSubstrings(text, arrayOf(substring), highlightColor)
    // A tap dispatches through DispatchClickListener with 15 for this holder; showDownloading and
    // showOfflineButton remove this listener again.
    binding.actionBinding.descriptionText.setOnClickListener(DispatchClickListener(holder, 15))
    // The switch is checked because the item is ready offline, and setSwitchChecked skips the
    // write when the switch already matches.
    holder.setSwitchChecked(true)
    if (binding.actionBinding.progressBar.visibility == VISIBLE) {
        binding.actionBinding.progressBar.visibility = GONE
    }
    binding.actionBinding.progressBar.progress = 0
    binding.actionBinding.labelText.visibility = VISIBLE
}

/**
 * Holds a toggle card; every method here casts binding to ToggleCardBinding, so it works only with
 * that layout.
 */
class OfflineItemViewHolder(
    binding: ToggleCardBinding,
    listener: CollectionListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme
) : BaseViewHolder (binding, listener, logger, viewThemeProvider, theme ) {

    companion object {
        const val TAG = "OfflineItemViewHolder"

        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Resolved once per holder from the provider and the theme; init and showOfflineReady cast it
     * to ColorScheme to get their colors.
     */
    val viewTheme: Printable = viewThemeProvider.getViewTheme(Printable::class.java, theme) as Printable

    /**
     * Applies theme colors once at construction, so binding only sets content and visibility.
     * Style 0 picks one set of color and drawable resources, and any other style picks the second
     * set.
     */
    init {
        // These are set through the constructor's binding; the unchecked drawable is replaced
        // later in init by colorScheme.iconRes whenever the toggle exists.
        binding.toggle?.uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_25_25
        binding.toggle?.checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25
        val binding = this.binding as ToggleCardBinding
        val context = binding.root.context
        val colorScheme = viewTheme as ColorScheme
        val style: Int = colorScheme.style
        val colorId: Int
        if (style == 0) {
            colorId = R.color.colorGrey9
        } else {
            colorId = R.color.colorWhite
        }

        binding.title.setTextColor(ContextColors.getColor(context, colorId))
        // One variable serves three views: the brand color for the description, grey for the
        // heading, and the brand color again for the logo tint.
        var color: Int = ContextColors.getColor(context, colorScheme.brandColor)
        binding.description.setTextColor(color)
        color = ContextColors.getColor(context, colorScheme.greyColor)
        binding.heading.setTextColor(color)
        color = ContextColors.getColor(context, colorScheme.brandColor)
        binding.logo.setColorFilter(color)
        binding.icon?.let {
            val colorId: Int
            if (style == 0) {
                colorId = R.color.colorGreyWarm
            } else {
                colorId = R.color.colorGrey9
            }

            it.setColorFilter(ContextColors.getColor(context, colorId))
        }

        val colorId2: Int
        if (style == 0) {
            colorId2 = R.drawable.selector_background_primary_button_blue
        } else {
            colorId2 = R.drawable.selector_background_primary_button_brand_accent
        }

        binding.button.setBackgroundResource(colorId2)
        binding.button.setTextColor(ContextColors.getColor(binding.root.context, R.color.colorWhite))
        binding.divider.setBackgroundColor(
            ContextColors.getColor(
                binding.root.context,
                colorScheme.textColor
            )
        )
        binding.toggle?.let {
            it.uncheckedDrawableRes = colorScheme.iconRes
        }

        val action: ToggleCardActionBinding = binding.actionBinding
        action.labelText.setTextColor(ContextColors.getColor(context, colorScheme.greyColor))
        action.descriptionText.setTextColor(ContextColors.getColor(context, colorScheme.greyColor))
        action.divider.setBackgroundColor(ContextColors.getColor(context, colorScheme.textColor))
    }

    /**
     * Binds a CollectionHeaderItem, and any other FeedItem throws on the cast. Each branch sets
     * visibility both ways, so a recycled holder does not keep the previous item's views.
     */
    override fun bindItem(position: Int, item: FeedItem) {
        val binding = binding as ToggleCardBinding
        val item = item as CollectionHeaderItem
        val context = binding.arrow.context
        val color: Int = ContextColors.getColor(context, R.color.colorWhite)

        // isBlank, unlike the isEmpty checks below, also hides the card when the image string
        // holds only whitespace.
        if (item.backgroundImage.isBlank()) {
            binding.card?.visibility = View.GONE
        } else {
            binding.card?.visibility = View.VISIBLE
            loadImageInto(item.backgroundImage, binding.arrow, false, color, theme)
        }

        if (item.title.isEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.setText(item.title)
            binding.title.visibility = View.VISIBLE
        }


        // item.description fills the heading view, and item.subtitle fills the description view
        // below.
        if (item.description.isEmpty()) {
            binding.heading.visibility = View.GONE
        } else {
            binding.heading.setText(item.description)
            binding.heading.visibility = View.VISIBLE
        }

        if (item.subtitle.isEmpty()) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.setText(item.subtitle)
            binding.description.visibility = View.VISIBLE
        }

        // The listener is cleared as well as hidden, so a recycled button does not dispatch for a
        // previous item.
        if (item.buttonText.isEmpty()) {
            binding.button.visibility = View.GONE
            binding.button.setOnClickListener(null)
        } else {
            binding.button.visibility = View.VISIBLE
            binding.button.setText(item.buttonText)
            binding.button.setOnClickListener(
                ClickDispatcher(5, this, item)
            )
        }

        if (item.expanded) {
            binding.logo.visibility = View.VISIBLE
            binding.logo.setDebouncedClickListener {
                DispatchLambda(
                    21,
                    this,
                    item
                )()
            }
        } else {
            binding.logo.visibility = View.GONE
            binding.logo.setOnClickListener(null)
        }

        val featured = item.featured
        val toggle = binding.toggle
        // Both values must be present; a null featured value or a layout without a toggle hides
        // the toggle.
        if (featured != null && toggle != null) {
            toggle.visibility = View.VISIBLE
            toggle.setCheckedState(featured)
            val toggleListener = ToggleListener(
                item,
                this,
                toggle,
                1
            )
            toggle.setOnToggleListener(toggleListener)
        } else {
            toggle?.setVisibility(View.GONE)
        }

        // The offline download section is only shown for playlists
        if (item.visible && item.shareText?.contains("PLAYLIST", ignoreCase = false) == true) {
            binding.actionBinding.root.visibility = View.VISIBLE
            // The holder's listener must also be a DeepLinkData here, or the cast throws.
            val listener = (listener as DeepLinkData)
            // Registers the Boolean-reading callback with handleResult and the percentage-reading
            // one with handleCancel, creating new instances on each bind.
            listener.handleResult(OfflineCallback(this, DEFAULT_VIEW_TYPE))
            listener.handleCancel(OfflineCallback(this, 1))
            binding.actionBinding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        } else {
            binding.actionBinding.root.visibility = View.GONE
        }
    }

    /**
     * Shows the in-progress state: the downloading text with no click action, the switch checked,
     * and the progress bar visible at the given value.
     */
    fun showDownloading(progress: Int) {
        val binding = binding as ToggleCardBinding
        if (binding.actionBinding.descriptionText.visibility != VISIBLE) {
            binding.actionBinding.descriptionText.visibility = VISIBLE
        }
        binding.actionBinding.descriptionText.text = itemView.context.getString(R.string.downloading)
        binding.actionBinding.descriptionText.setOnClickListener(null)
        setSwitchChecked(true)
        if (binding.actionBinding.progressBar.visibility != VISIBLE) {
            binding.actionBinding.progressBar.visibility = VISIBLE
        }
        binding.actionBinding.progressBar.progress = progress
        binding.actionBinding.labelText.visibility = VISIBLE
    }

    /**
     * Returns the row to the not-downloaded state: the description is hidden and emptied, the
     * switch is unchecked, the progress bar is hidden at 0, and the label stays visible.
     */
    fun showOfflineButton() {
        val binding = binding as ToggleCardBinding
        if (binding.actionBinding.descriptionText.visibility == VISIBLE) {
            binding.actionBinding.descriptionText.visibility = GONE
        }
        binding.actionBinding.descriptionText.text = null
        binding.actionBinding.descriptionText.setOnClickListener(null)
        setSwitchChecked(false)
        if (binding.actionBinding.progressBar.visibility == VISIBLE) {
            binding.actionBinding.progressBar.visibility = GONE
        }
        binding.actionBinding.progressBar.progress = 0
        binding.actionBinding.labelText.visibility = VISIBLE
    }

    /**
     * Writes the switch only when its state differs, through setCheckedSilently; all three row
     * states call this.
     */
    fun setSwitchChecked(checked: Boolean) {
        val binding = binding as ToggleCardBinding
        val toggleSwitch = binding.actionBinding.toggleSwitch
        if (toggleSwitch.isChecked != checked) {
                toggleSwitch.setCheckedSilently(checked)
        }
    }
}
