/*
 * Binds four kinds of feed rows through one RecyclerView holder. Each constructor takes a
 * different view binding, records a view type, stores a matching object in extra (a Printable
 * theme, a FeedSpacingAdapter, a Scrollable theme or an ItemSize) and applies theme colors once.
 * bindItem then switches on viewType, casts the binding and the FeedItem to the matching types,
 * and fills in text, visibility, images and listeners. The download helpers come in pairs, one for
 * the ToggleCardBinding action row and one for the SettingsToggleBindingBase switch row, and move
 * that row between downloading, idle and offline-library states. Every method casts binding or
 * extra, so calling one on a holder built by another constructor throws ClassCastException.
 */
package app.library.holders

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.Printable
import app.contract.Scrollable
import app.contract.ViewThemeFactory
import app.databinding.CardBaseBinding
import app.databinding.RecyclerBinding
import app.databinding.SettingsToggleBindingBase
import app.databinding.ToggleCardBinding
import app.teacher.TeacherListener as BindingListener
import display.DisplayInfo
import app.feed.adapter.CollectionListener
import app.collection.ItemEventDispatcher
import app.feed.FeedItem
import app.grid.ForYouSpanSizeLookup as ColumnSpanSizeLookup
import app.imageload.colorSubstrings
import app.imageload.loadImageInto
import app.items.PrivoBexHeaderItem
import app.items2.SnapContainerItem
import app.layout.ItemSize
import listeners.ItemListener
import logging.LoggerHolder as GlobalLogger
import logging.Logger2 as Logger
import app.model3.SkeletonProgram as NoLabelProgram
import app.model3.PlaylistSnapItem
import app.model3.Program
import app.ops.TensorOps
import app.player.listeners.DispatchClickListener
import app.profile.ClickDispatcher
import app.profile.SwitchCheckListener
import app.privobex.DetailsEventRouter
import app.privobex.MomentDetailsBottomSheetFragment
import app.privobex.SingleDetailsBSFragment
import app.privobex.SingleDetailsFragment
import app.sleep.questionnaire.DispatchingClickListener
import app.theme2.Theme
import app.toggle.ToggleListener
import app.ui.radio.MediaDurationView
import app.ui.viewholder.BaseViewHolder
import app.ui.wrapper.RadioItemWrapper
import app.ui2.CheckedChangeListener
import foundation.DispatchLambda
import binding.MediaStatusCallback
import binding.ViewBinder
import app.feed4.ClickDispatcher as CCard
import com.bumptech.glide.d_2
import com.daltetia.android.R
import feed.FeedListener
import feed.FeedSpacingAdapter
import androidx.core.content.ContextCompat as h_2
import sections.CollectionHeaderItem
import ui.display.DeviceScreen
import androidx.core.view.ViewCompat as r0_2

/**
 * One holder class serves several layouts; the constructor that was used fixes viewType and the
 * real types of binding and extra for the holder's whole life.
 */
class ContentItemViewHolder : BaseViewHolder {
    companion object {
        const val TAG = "ContentItemViewHolder"
        /**
         * The view type constants are the only values bindItem switches on; VIEW_TYPE_DETAILS has
         * no branch of its own and is handled by the else branch.
         */
        const val VIEW_TYPE_DEFAULT = 0
        const val VIEW_TYPE_PLAYBACK_SPEED = 1
        const val VIEW_TYPE_PARENT_LANDING = 2
        const val VIEW_TYPE_DETAILS = 3
    }

    /**
     * Set once per constructor and never changed, so a recycled holder always rebinds with the
     * same layout branch.
     */
    val viewType: Int
    /**
     * Holds a different type per view type: Printable for DEFAULT, FeedSpacingAdapter for
     * PLAYBACK_SPEED, Scrollable for DETAILS and ItemSize for PARENT_LANDING. Readers cast it to
     * the type their view type implies.
     */
    val extra: Any

    /**
     * Builds a header card. It looks up the Printable theme for the given Theme and tints the
     * texts, logo, icon, button and action row from it, so binding later only has to set content
     * and visibility.
     */
    constructor(
        binding: ToggleCardBinding,
        listener: CollectionListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        viewType = VIEW_TYPE_DEFAULT
        val printable = viewThemeProvider.getViewTheme(Printable::class.java, theme) as Printable
        extra = printable
        binding.apply {
            val context = root.context

            // Style 0 selects dark grey title text and any other style selects white; the icon
            // tint and button background below branch on the same style value.
            val titleColor: Int = if (printable.getStyle() == 0) R.color.colorGrey9 else R.color.colorWhite
            title.setTextColor(h_2.getColor(context, titleColor))

            val descriptionColor: Int = printable.getBrandColor()
            description.setTextColor(h_2.getColor(context, descriptionColor))

            val headingColor: Int = printable.getGreyColor()
            heading.setTextColor(h_2.getColor(context, headingColor))

            val logoColor: Int = printable.getBrandColor()
            logo.setColorFilter(h_2.getColor(context, logoColor))

            val iconColor: Int = when (printable.getStyle()) {
                0 -> R.color.colorGreyWarm
                else -> R.color.colorGrey9
            }
            // icon is nullable in this binding, so the tint is skipped when the layout has no
            // icon.
            icon?.setColorFilter(h_2.getColor(context, iconColor))

            val buttonBackground: Int = when (printable.getStyle()) {
                0 -> R.drawable.selector_background_primary_button_blue
                else -> R.drawable.selector_background_primary_button_brand_accent
            }
            button.setBackgroundResource(buttonBackground)

            val buttonTextColor: Int = printable.getWhiteColor()
            button.setTextColor(h_2.getColor(root.context, buttonTextColor))

            divider.setBackgroundColor(h_2.getColor(root.context, printable.getTextColor()))

            // The nested action row, which holds the download switch, gets the same grey and
            // divider colors as the card body so that it matches the card.
            actionBinding.let {
                it.labelText.setTextColor(h_2.getColor(context, printable.getGreyColor()))
                it.descriptionText.setTextColor(h_2.getColor(context, printable.getGreyColor()))
                it.divider.setBackgroundColor(h_2.getColor(context, printable.getTextColor()))
            }
        }
    }

    /**
     * Builds a horizontal grid row whose child items are shown by a FeedSpacingAdapter. The
     * adapter is kept in extra so bindItem can push new item lists into it.
     */
    constructor(
        binding: RecyclerBinding,
        listener: FeedListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        displayInfo: DisplayInfo
    ) : super(
        binding, listener, logger, viewThemeProvider, theme
    ) {
        viewType = VIEW_TYPE_PLAYBACK_SPEED
        val adapter = FeedSpacingAdapter(displayInfo, logger, listener, theme, viewThemeProvider)
        extra = adapter
        binding.recyclerView.apply {
            // The cast assumes the DisplayInfo passed in is a DeviceScreen; any other
            // implementation throws ClassCastException here.
            val screen: DeviceScreen = displayInfo as DeviceScreen
            val layoutManager =
                GridLayoutManager(context, screen.columnCount, RecyclerView.HORIZONTAL, false)
            layoutManager.spanSizeLookup = ColumnSpanSizeLookup(2, this, this@ContentItemViewHolder)
            this.layoutManager = layoutManager
            // Fixed size is declared because item list changes go through the adapter and are not
            // meant to resize the RecyclerView itself.
            setHasFixedSize(true)
            this.adapter = adapter
            d_2.N(this)
            // Nested scrolling is turned off so that the inner horizontal list does not take part
            // in the parent's vertical nested-scroll handling.
            r0_2.setNestedScrollingEnabled(this, false)
        }
    }

    /**
     * Builds the details card from the Scrollable theme. The theme is kept in extra because
     * bindItem reuses its radio colors and the offline-library state reuses its accent color.
     */
    constructor(
        binding: SettingsToggleBindingBase,
        listener: BindingListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        viewType = VIEW_TYPE_DETAILS
        val cardTheme = viewThemeProvider.getViewTheme(Scrollable::class.java, theme) as Scrollable
        extra = cardTheme
        binding.silentToggle.apply {
            // These are the default favourite icons; the unchecked one is replaced by the theme's
            // value further down, so only the checked drawable keeps this default.
            uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_25_25
            checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25
        }
        binding.apply {
            val context = root.context
            footerText.setTextColor(h_2.getColor(context, cardTheme.primaryText))
            footerSubtext.setTextColor(h_2.getColor(context, cardTheme.accent))

            valueText.setTextColor(h_2.getColor(context, cardTheme.secondaryText))

            titleText.setTextColor(h_2.getColor(context, cardTheme.secondaryText))
            divider.setBackgroundColor(h_2.getColor(context, cardTheme.surface))

            subtitleText.setTextColor(h_2.getColor(context, cardTheme.secondaryText))

            // switchRow is the download row on this layout; the showDownloadingFromCard family of
            // methods updates it later.
            switchRow.labelText.setTextColor(h_2.getColor(context, cardTheme.secondaryText))
            switchRow.descriptionText.setTextColor(h_2.getColor(context, cardTheme.secondaryText))
            switchRow.divider.setBackgroundColor(h_2.getColor(context, cardTheme.surface))

            startIcon.setColorFilter(h_2.getColor(context, cardTheme.accent))

            silentToggle.uncheckedDrawableRes = cardTheme.uncheckedIconRes
        }
    }

    /**
     * Builds a sized card. The ItemSize goes into extra, and updateDimensions applies it right
     * away and again on every bind.
     */
    constructor(
        binding: CardBaseBinding,
        listener: ItemListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        dimensions: ItemSize
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        viewType = VIEW_TYPE_PARENT_LANDING
        extra = dimensions
        updateDimensions()
    }

    /**
     * Fills the row for the item at position. Both the binding and the item are cast to the types
     * implied by viewType, so an adapter that pairs an item with the wrong holder throws
     * ClassCastException.
     */
    override fun bindItem(position: Int, item: FeedItem) {
        val l1 = logger
        val l2 = className
        val b = binding
        when (viewType) {
            VIEW_TYPE_PARENT_LANDING -> {
                item as PlaylistSnapItem
                b as CardBaseBinding
                l1.d(l2, "bind - height: ${b.root.height}; ${b.root.measuredHeight}")
                // Sizes are applied again on each bind because a recycled view may still carry the
                // measured size from a different layout pass.
                updateDimensions()
                bindClickListener(item)
                loadImageInto(item.background, b.iconImage, theme = theme)
            }
            VIEW_TYPE_DEFAULT -> {
                item as CollectionHeaderItem
                b as ToggleCardBinding
                b.arrow.apply {
                    val backgroundColor = h_2.getColor(context, R.color.colorWhite)
                    var heightNew: Int
                    // With no background image, the header shrinks to the cached status bar height
                    // plus space_6x. Otherwise the image loads with white as the fallback color
                    // and the height becomes space_45x.
                    if (item.backgroundImage.isEmpty()) {
                        heightNew = TensorOps.cachedStatusBarHeight + resources.getDimensionPixelSize(R.dimen.space_6x)
                    } else {
                        loadImageInto(
                            item.backgroundImage, this,
                            fallbackColorRes = backgroundColor,
                            theme = theme
                        )
                        heightNew = resources.getDimensionPixelSize(R.dimen.space_45x)
                    }
                    // The height is written into the existing layout params object and then
                    // assigned back, so the view picks up the new height.
                    layoutParams = layoutParams.apply { height = heightNew }
                }
                // Each optional text field follows the same rule: an empty string hides the view
                // with GONE, so it takes no space, and a non-empty one sets the text and shows it.
                // Note that description goes into heading and subtitle goes into description.
                if (item.title.isEmpty()) {
                    b.title.visibility = View.GONE
                } else {
                    b.title.text = item.title
                    b.title.visibility = View.VISIBLE
                }

                if (item.description.isEmpty()) {
                    b.heading.visibility = View.GONE
                } else {
                    b.heading.text = item.description
                    b.heading.visibility = View.VISIBLE
                }

                if (item.subtitle.isEmpty()) {
                    b.description.visibility = View.GONE
                } else {
                    b.description.text = item.subtitle
                    b.description.visibility = View.VISIBLE
                }

                // The click listener is cleared when the button is hidden, so a recycled holder
                // cannot fire a click for an item it showed earlier.
                if (item.buttonText.isEmpty()) {
                    b.button.apply {
                        visibility = View.GONE
                        setOnClickListener(null)
                    }
                } else {
                    b.button.apply {
                        visibility = View.VISIBLE
                        text = item.buttonText
                        setOnClickListener(CCard(6, this@ContentItemViewHolder, item))
                    }
                }

                // The logo is shown and clickable only for expanded items; the debounced listener
                // is registered through TensorOps instead of a plain setOnClickListener.
                if (item.expanded) {
                    b.logo.apply {
                        visibility = View.VISIBLE
                        TensorOps.setDebouncedClickListener(this) { DispatchLambda(22, this@ContentItemViewHolder, item)() }
                    }
                } else {
                    b.logo.apply {
                        visibility = View.GONE
                        setOnClickListener(null)
                    }
                }

                val shareText = item.shareText
                // The action row appears only when shareText exactly matches "PLAYLIST" (the false
                // argument makes the match case-sensitive) and the item is visible; a null
                // shareText or any other value hides it.
                if (shareText != null && shareText.equals("PLAYLIST", false)) {
                    if (item.visible) {
                        b.actionBinding.root.apply {
                            visibility = View.VISIBLE
                        }
                        (listener as ItemEventDispatcher).also { l ->
                            l.handleResult(ItemOfflineCallback(this, 0))
                            // Two callbacks, marked 0 and 1, are handed to the listener, which
                            // must be an ItemEventDispatcher here or the cast throws. They are
                            // registered before the switch listener is set.
                            l.handleCancel(ItemOfflineCallback(this, 1))
                        }
                        b.actionBinding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 3))
                    } else {
                        b.actionBinding.root.visibility = View.GONE
                    }
                } else {
                    b.actionBinding.root.visibility = View.GONE
                }
            }
            VIEW_TYPE_PLAYBACK_SPEED -> {
                item as SnapContainerItem
                (extra as FeedSpacingAdapter?)?.updateItems(item.items)
            }
            else -> {
                // Reached for VIEW_TYPE_DETAILS, the only view type left after the three branches
                // above.
                item as PrivoBexHeaderItem
                l1.d(l2, "bind")
                b as SettingsToggleBindingBase
                b.footerText.text = item.title
                b.footerSubtext.text = item.type
                if (item.description.isNotEmpty()) {
                    b.subtitleText.apply {
                        text = item.description
                        visibility = View.VISIBLE
                    }
                } else {
                    b.subtitleText.visibility = View.GONE
                }
                // let returns the non-null toggle button, so the elvis branch runs only when
                // selectedTag is null. In that case the toggle button is hidden and its listener
                // is left as it was.
                item.selectedTag?.let { tag ->
                    b.toggleButton.apply {
                        visibility = View.VISIBLE
                        b.subtitleText.text = tag
                        setOnCheckedChangeListener(SwitchCheckListener(6, this@ContentItemViewHolder, item))
                    }
                } ?: Unit.also {
                    b.toggleButton.visibility = View.GONE
                }
                val rating = item.rating
                b.valueText.apply {
                    // An empty rating hides both the value text and the end icon together, so the
                    // icon never shows without a value.
                    if (rating.isNotEmpty()) {
                        visibility = View.VISIBLE
                        b.endIcon.visibility = View.VISIBLE
                        text = rating
                    } else {
                        visibility = View.GONE
                        b.endIcon.visibility = View.GONE
                    }
                }
                b.silentToggle.setCheckedState(item.selected)
                b.startIcon.setOnClickListener(ClickDispatcher(5, this, item))
                b.silentToggle.setOnToggleListener(ToggleListener(1, item, this))
                val duration = item.icon
                (b.radioGroup).apply {
                    // Builds one MediaDurationView per variant. If icon or its variants are null,
                    // durations is null and an empty list is passed on, so the group gets no
                    // children.
                    val durations = duration?.variants?.map { mediaSource ->
                        val checked = item.selectedVariant == mediaSource.programId
                        // For a variant whose programId matches selectedVariant, the title text is
                        // set from it. If several variants match, the last one's description is
                        // the one that stays.
                        if (checked) setDurationText(resources, mediaSource)
                        val view = RadioItemWrapper(context).view as MediaDurationView
                        view.setCheckedVisuals(checked)
                        view.mediaSource = mediaSource
                        val globalLogger = GlobalLogger.logger
                        if (globalLogger != null) {
                            globalLogger.d(view.TAG, "height: ${view.height}; width: ${view.width}")
                        }
                        // Programs without a label show the icon in place of the label text
                        if (mediaSource is NoLabelProgram) {
                            view.binding.iconView.visibility = View.VISIBLE
                            view.binding.messageView.visibility = View.INVISIBLE
                        } else {
                            view.binding.iconView.visibility = View.INVISIBLE
                            view.binding.messageView.visibility = View.VISIBLE
                            view.binding.messageView.text = mediaSource.label
                        }
                        (extra as Scrollable).let { t ->
                            view.checkedBackgroundDrawable = t.checkedBackground
                            view.unCheckedBackgroundDrawable = t.uncheckedBackground

                            view.checkedTextColor = t.checkedTextColor
                            view.unCheckedTextColor = t.uncheckedTextColor
                            view.progressBarTint = t.accent
                        }
                        view
                    }
                    // Children are added starting at index 0 with dp_5 spacing. The selection
                    // listener is set after the children are in place.
                    populateChildren(0, R.dimen.dp_5, durations ?: emptyList())
                    setOnRadioSelectedListener(ViewBinder(0, this@ContentItemViewHolder, this))
                }
                // showTags is what this code treats as "download in progress"; while it is true,
                // the status callbacks and the switch listener below are not registered.
                val isDownloadInProgress = item.showTags
                logger.d(className, "isDownloadInProgress: $isDownloadInProgress")
                if (item.showHeader) {
                    b.switchRow.root.visibility = View.VISIBLE
                    if (!isDownloadInProgress) {
                        (listener as DetailsEventRouter).also { l ->
                            val resultCallback = MediaStatusCallback(this, 0)
                            // The listener's kind picks the host fragment type whose view model
                            // gets the result callback (0 for the moment bottom sheet, 1 for the
                            // single bottom sheet, anything else for the single fragment). The
                            // cancel callback below uses the same dispatch.
                            when (l.kind) {
                                0 -> {
                                    (l.host as MomentDetailsBottomSheetFragment).viewModel.fetchOfflineItems(resultCallback)
                                }
                                1 -> {
                                    (l.host as SingleDetailsBSFragment).viewModel.fetchOfflineItems(resultCallback)
                                }
                                else -> {
                                    (l.host as SingleDetailsFragment).viewModel.fetchOfflineItems(resultCallback)
                                }
                            }
                            val cancelCallback = MediaStatusCallback(this, 1)
                            when (l.kind) {
                                0 -> {
                                    (l.host as MomentDetailsBottomSheetFragment).viewModel.observeDownloads(cancelCallback)
                                }
                                1 -> {
                                    (l.host as SingleDetailsBSFragment).viewModel.observeDownloads(cancelCallback)
                                }
                                else -> {
                                    (l.host as SingleDetailsFragment).viewModel.observeDownloads(cancelCallback)
                                }
                            }
                        }
                        b.switchRow.toggleSwitch.apply {
                            // The download switch is disabled whenever showRating is true.
                            isEnabled = !item.showRating
                            setOnCheckedChangeListener(CheckedChangeListener(this@ContentItemViewHolder, 6))
                        }
                    }
                } else {
                    b.switchRow.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Puts the chosen duration's description into titleText, falling back to the default_duration
     * string when the description is empty. It assumes the details binding.
     */
    fun setDurationText(resources: Resources, duration: Program) {
        binding.apply {
            this as SettingsToggleBindingBase
            titleText.text = duration.description.takeIf { it.isNotEmpty() }
                ?: run {
                    resources.getString(R.string.default_duration)
                }
        }
    }

    /**
     * Puts the action row into the downloading state: a "downloading" label with no click action,
     * the switch on and the progress bar showing the given value. Only the ToggleCardBinding
     * layout supports this.
     */
    fun showDownloading(progress: Int) {
        binding.apply {
            this as ToggleCardBinding
            actionBinding.apply {
                // Visibility is written only when it would change. The text and listener are set
                // every time, so they overwrite any offline-library link set before.
                if (descriptionText.visibility != View.VISIBLE) descriptionText.visibility = View.VISIBLE
                descriptionText.text = itemView.context.getString(R.string.downloading)
                descriptionText.setOnClickListener(null)
                setSwitchChecked(true)
                if (this.progressBar.visibility != View.VISIBLE) this.progressBar.visibility = View.VISIBLE
                this.progressBar.progress = progress
                labelText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same steps as showDownloading, but applied to the switch row of the details card.
     */
    fun showDownloadingFromCard(progress: Int) {
        binding.apply {
            this as SettingsToggleBindingBase
            switchRow.apply {
                if (descriptionText.visibility != View.VISIBLE) descriptionText.visibility = View.VISIBLE
                descriptionText.text = itemView.context.getString(R.string.downloading)
                descriptionText.setOnClickListener(null)
                setSwitchCheckedFromCard(true)
                if (this.progressBar.visibility != View.VISIBLE) this.progressBar.visibility = View.VISIBLE
                this.progressBar.progress = progress
                labelText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the action row to idle: the description is cleared and hidden, the switch is off,
     * and the progress bar is hidden and reset to 0, so a later showDownloading starts from an
     * empty bar.
     */
    fun hideDownloading() {
        binding.apply {
            this as ToggleCardBinding
            actionBinding.apply {
                if (descriptionText.visibility == View.VISIBLE) descriptionText.visibility = View.GONE
                descriptionText.text = null
                descriptionText.setOnClickListener(null)
                setSwitchChecked(false)
                if (progressBar.visibility == View.VISIBLE) progressBar.visibility = View.GONE
                progressBar.progress = 0
                labelText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same idle reset as hideDownloading, but for the details card's switch row.
     */
    fun hideDownloadingFromCard() {
        binding.apply {
            this as SettingsToggleBindingBase
            switchRow.apply {
                if (descriptionText.visibility == View.VISIBLE) descriptionText.visibility = View.GONE
                descriptionText.text = null
                descriptionText.setOnClickListener(null)
                setSwitchCheckedFromCard(false)
                if (progressBar.visibility == View.VISIBLE) progressBar.visibility = View.GONE
                progressBar.progress = 0
                labelText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Marks the item as available offline. The "view in offline library" text gets its
     * offline_library part colored with the Printable brand color and becomes a link that
     * dispatches a click through this holder.
     */
    fun applyOfflineLibraryState() {
        binding.apply {
            this as ToggleCardBinding
            actionBinding.apply {
                if (descriptionText.visibility != View.VISIBLE) descriptionText.visibility = View.VISIBLE
                val context = itemView.context
                val buttonText = context.getString(R.string.view_in_offline_library)
                val targetWord = context.getString(R.string.offline_library)
                // colorSubstrings colors each occurrence of targetWord inside buttonText. If the
                // two strings share no text, the description is shown uncolored.
                val coloredText = colorSubstrings(
                    buttonText,
                    arrayOf(targetWord),
                    h_2.getColor(context, (extra as Printable).getBrandColor())
                )
                descriptionText.text = coloredText
                descriptionText.setOnClickListener(DispatchClickListener(this@ContentItemViewHolder, 16))
                setSwitchChecked(true)
                if (progressBar.visibility == View.VISIBLE) progressBar.visibility = View.GONE
                progressBar.progress = 0
                labelText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The details card version of the offline-library state. It colors the link with the
     * Scrollable accent and routes the click through a different dispatcher type.
     */
    fun applyOfflineLibraryStateFromCard() {
        binding.apply {
            this as SettingsToggleBindingBase
            switchRow.apply {
                if (descriptionText.visibility != View.VISIBLE) descriptionText.visibility = View.VISIBLE
                val context = itemView.context
                val buttonText = context.getString(R.string.view_in_offline_library)
                val targetWord = context.getString(R.string.offline_library)
                val coloredText = colorSubstrings(
                    buttonText,
                    arrayOf(targetWord),
                    h_2.getColor(context, (extra as Scrollable).accent)
                )
                descriptionText.text = coloredText
                descriptionText.setOnClickListener(DispatchingClickListener(this@ContentItemViewHolder, 10))
                setSwitchCheckedFromCard(true)
                if (progressBar.visibility == View.VISIBLE) progressBar.visibility = View.GONE
                progressBar.progress = 0
                labelText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Changes the header card's download switch only when its state differs from new, so repeated
     * calls with the same value do nothing.
     */
    fun setSwitchChecked(new: Boolean) {
        binding.apply {
            this as ToggleCardBinding
            actionBinding.apply {
                toggleSwitch.apply {
                    if (isChecked!=new) setCheckedSilently(new)
                }
            }
        }
    }

    /**
     * Does the same for the details card's switch row.
     */
    fun setSwitchCheckedFromCard(new: Boolean) {
        binding.apply {
            this as SettingsToggleBindingBase
            switchRow.apply {
                toggleSwitch.apply {
                    if (isChecked!=new) setCheckedSilently(new)
                }
            }
        }
    }

    /**
     * Applies the ItemSize from extra to both the card view and the icon image. It works only for
     * holders built with CardBaseBinding.
     */
    fun updateDimensions() {
        val dimens = extra as ItemSize
        val h = binding as CardBaseBinding
        // Measured sizes are 0 before the first layout pass. For example, with a 300x200 ItemSize,
        // a fresh view measuring 0x0 fails the comparison and gets updated.
        val currentCardHeight = h.root.measuredHeight
        val currentCardWidth = h.root.measuredWidth
        logger.d(className, "updateDimensions - currentCardHeight: $currentCardHeight; currentCardWidth = $currentCardWidth; dimensions.height: ${dimens.height}; dimensions.width: ${dimens.width}")
        // The layout params are left alone when the measured size already equals the stored size
        // in both directions; a mismatch in either one rewrites both height and width.
        if (!(currentCardHeight==dimens.height && currentCardWidth==dimens.width)) {
            h.root.layoutParams
            logger.d(className, "updateDimensions - dimens updated")
            // The card and the icon get the same height and width, so the image always fills the
            // card's exact footprint.
            h.cardView.layoutParams.apply {
                this.height = dimens.height
                this.width = dimens.width
            }
            h.iconImage.apply {
                layoutParams.apply {
                    this.height = dimens.height
                    this.width = dimens.width
                }
            }
        }
    }
}
