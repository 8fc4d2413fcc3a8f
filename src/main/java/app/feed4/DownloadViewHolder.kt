/*
 * Binds one feed row in one of two forms. The first is a bundle header with title texts, a
 * progress bar, share, favourite and upgrade or open actions, a free-access expiry countdown and
 * an offline download block. The second is a list of span items shown in a nested grid. Each
 * constructor themes or wires its own binding once, and bindItem then fills that binding from a
 * FeedItem, casting both the binding and the item to the types that constructor expects. Clicks
 * and toggles go to the listener cast to BundleHeaderListener, and its two observe callbacks move
 * the offline block between the download, offline and reset states. The holder keeps the running
 * countdown timer and the last shown expiry across binds.
 */
package app.feed4

import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.daltetia.android.R

import app.bundle.BundleListener
import app.contract.Scrollable
import app.contract.ViewThemeFactory
import app.databinding.PlayerControlsBinding3
import app.databinding.RecyclerBinding as RecyclerListContainerBinding
import recyclerview.EdgeSpacingDecoration
import feed.FeedAdapter
import app.feed.FeedItem
import app.imageload.colorSubstrings
import app.imageload.loadImageInto
import app.integration.ShortcutHelper
import app.items2.SpanItemsContainer
import app.model2.AccessState
import app.model2.BundleHeaderItem
import app.sharing.ShareRequestParams
import app.theme2.Theme
import display.DisplayInfo
import app.ui.viewholder.BaseViewHolder
import logging.Logger2 as Logger
import content.model.ShareType
import feed.FeedListener

/**
 * One holder serves two layouts. The constructor picks viewType, and bindItem switches on it to
 * choose which binding and item type to expect.
 */
class DownloadViewHolder : BaseViewHolder {

    // Bundle Header
    private var viewTheme: Scrollable? = null
    /**
     * Holds the running expiry timer so that a rebind, or an item that is not redeemed, can cancel
     * it before another starts or before the countdown is hidden.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last expiry value shown. Once set, bindItem prefers it over the item's timestamp, and
     * showExpiryCountdown overwrites it each time it runs.
     */
    private var expiry: Long? = null

    // Span items list
    private var decoration: EdgeSpacingDecoration? = null
    /**
     * Nested adapter created by the span-items constructor; bindItem hands it each container's
     * items.
     */
    private var adapter: FeedAdapter? = null
    /**
     * Set only by the span-items constructor. bindItem's grid branch dereferences it with !!, so
     * it must be non-null for that view type.
     */
    private var displayInfo: DisplayInfo? = null

    /**
     * Selects the branch in bindItem and must match the binding type given to the constructor,
     * because each branch casts binding without a check.
     */
    private var viewType: Int = DEFAULT_TYPE

    /**
     * Header constructor: applies theme colors and icons to the player-controls binding once, so
     * bindItem only sets content and listeners.
     */
    constructor(
        containerBinding: PlayerControlsBinding3,
        feedListener: BundleListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
    ) : super(containerBinding, feedListener, logger, viewThemeProvider, theme) {
        viewType = DEFAULT_TYPE
        // The cast throws if the factory returns something that is not a Scrollable. Every later
        // viewTheme!! in this holder depends on this assignment.
        viewTheme = viewThemeProvider.getViewTheme(Scrollable::class.java, theme) as Scrollable

        val binding = containerBinding

        binding.playToggle.let { toggle ->
            toggle.uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_25_25
            toggle.checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25
        }

        // themes: manual setting based on current theme
        val context = binding.root.context
        // Theme fields are passed to ContextCompat.getColor, so they are color resource ids that
        // are resolved against the row's context.
        binding.rightText.setTextColor(ContextCompat.getColor(context, viewTheme!!.primaryText))
        binding.topDivider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                viewTheme!!.cardBackground
            )
        )
        binding.timeText.setTextColor(
            ContextCompat.getColor(
                context,
                viewTheme!!.secondaryText
            )
        )
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                context,
                viewTheme!!.tertiaryText
            )
        )

        binding.coverImage.setColorFilter(ContextCompat.getColor(context, viewTheme!!.accent))
        // Runs after the favourite drawables are set above, so the theme's unchecked icon replaces
        // the one set first; the checked drawable stays as set.
        binding.playToggle.uncheckedDrawableRes =
            viewTheme!!.uncheckedIconRes
        binding.nextIcon?.setColorFilter(
            ContextCompat.getColor(
                context,
                viewTheme!!.iconTint
            )
        )

        // Offline Progress Message block
        binding.progressHolder.let { progressHolderBinding ->
            progressHolderBinding.labelText.setTextColor(
                ContextCompat.getColor(
                    context,
                    viewTheme!!.secondaryText
                )
            )
            progressHolderBinding.descriptionText.setTextColor(
                ContextCompat.getColor(
                    context,
                    viewTheme!!.secondaryText
                )
            )
            progressHolderBinding.divider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    viewTheme!!.cardBackground
                )
            )
        }
    }

    /**
     * Span-items constructor: builds the nested list once, with its adapter and spacing
     * decoration, so bindItem only replaces the layout manager and the data.
     */
    constructor(
        containerBinding: RecyclerListContainerBinding,
        feedListener: FeedListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        displayInfo: DisplayInfo
    ) : super(containerBinding, feedListener, logger, viewThemeProvider, theme) {
        viewType = ONE_ROW_ITEMS

        this.displayInfo = displayInfo
        decoration = EdgeSpacingDecoration(
            itemMargin = itemView.resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item),
            initialMargin = itemView.resources.getDimensionPixelSize(R.dimen.space_0x),
            logger = ShortcutHelper.cachedInstance,
            trailingMargin = itemView.resources.getDimensionPixelSize(R.dimen.feed_side_margin),
        )

        adapter = FeedAdapter(
            displayInfo = displayInfo,
            logger = logger,
            listener = feedListener,
            theme = theme,
            viewTheme = viewThemeProvider
        )

        // The adapter and decoration are attached once here, and nested scrolling is turned off so
        // this inner list does not take part in nested scrolling with its parent.
        containerBinding.recyclerView.setHasFixedSize(true)
        containerBinding.recyclerView.adapter = adapter
        containerBinding.recyclerView.addItemDecoration(decoration!!)
        com.bumptech.glide.d_2.N(containerBinding.recyclerView)
        ViewCompat.setNestedScrollingEnabled(containerBinding.recyclerView, false)
    }

    /**
     * Dispatches on viewType. The item must be a SpanItemsContainer for the grid type and a
     * BundleHeaderItem otherwise, or the casts throw ClassCastException.
     */
    override fun bindItem(index: Int, item: FeedItem) {
        when (viewType) {
            ONE_ROW_ITEMS -> {
                val binding = binding as RecyclerListContainerBinding
                item as SpanItemsContainer
                // Set before the adapter receives the new items, so the decoration's count matches
                // the list it decorates.
                decoration!!.itemsCount = item.items.size

                binding.recyclerView.run {
                    // selectBySize receives a default of 1 and the item's span pair. Any result
                    // that is not an Int, null included, falls back to a single column.
                    val spanCount =
                        displayInfo!!.selectBySize(
                            1,
                            item.span.first,
                            item.span.second
                        ) as? Int ?: 1
                    // A new GridLayoutManager is built on every bind so the column count follows
                    // the current item's span.
                    layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
                    setHasFixedSize(true)
                }

                adapter?.updateItems(item.items)
            }

            else -> {
                val binding = binding as PlayerControlsBinding3
                item as BundleHeaderItem
                // The background URL is loaded into previousIcon through the shared image loader,
                // using the holder's theme.
                loadImageInto(
                    url = item.background,
                    view = binding.previousIcon,
                    theme = theme,
                )

                // text
                binding.rightText.text = item.title
                binding.leftText.text = item.teacher
                // An empty description hides timeText with GONE, so no blank line is left in the
                // layout.
                if (item.description.isNotEmpty()) {
                    binding.timeText.text = item.description
                    binding.timeText.visibility = View.VISIBLE
                } else {
                    binding.timeText.visibility = View.GONE
                }

                binding.closeButton.text = item.buttonText
                binding.titleText.text = item.sessions

                // A position of 0 or below hides the bar; for example, position 40 shows the bar
                // with progress 40.
                if (item.position > 0) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = item.position
                } else {
                    binding.progressBar.visibility = View.GONE
                }

                // Expiry message for free content
                val apiExpiry = item.timestamp
                val access = item.state

                // The countdown shows only for REDEEMED items that carry a timestamp. Every other
                // case cancels and drops the timer and hides playerContainer.
                if (apiExpiry != null
                    && access == AccessState.REDEEMED
                ) {
                    // A value already stored in expiry wins over the item's timestamp; the item's
                    // value is used only while expiry is null.
                    expiry = expiry ?: apiExpiry
                    binding.playerContainer.visibility = View.VISIBLE
                    // The text is written at bind time without depending on the timer, and the old
                    // timer is cancelled before the new one is assigned, so only one timer stays
                    // referenced.
                    expiry?.let { expTime ->
                        showExpiryCountdown(expTime)
                        countDownTimer?.cancel()
                        countDownTimer =
                            ExpiryCountDownTimer(expTime, this@DownloadViewHolder).start()
                    }
                } else {
                    countDownTimer?.cancel()
                    countDownTimer = null
                    binding.playerContainer.visibility = View.GONE
                }

                // The third argument is true only for LOCKED or EXPIRED access. The same params
                // object is used by both the upgrade click and the share click below.
                val shared = ShareRequestParams(
                    ShareType.BUNDLE,
                    item.id,
                    access == AccessState.LOCKED ||
                            access == AccessState.EXPIRED,
                    item.collectionMetaData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    item.upgradeTo
                )

                // Each branch clears the click listener of the view it hides, so a recycled holder
                // does not keep the other state's action on a hidden view.
                if (item.isLocked) {
                    binding.cardBinding.root.visibility = View.VISIBLE
                    binding.cardBinding.button.setOnClickListener {
                        (listener as BundleHeaderListener).onUpgradeClick(shared)
                    }
                    binding.closeButton.visibility = View.GONE
                    binding.bottomDivider.visibility = View.VISIBLE
                    binding.closeButton.setOnClickListener(null)
                } else {
                    binding.cardBinding.root.visibility = View.GONE
                    binding.cardBinding.button.setOnClickListener(null)
                    binding.bottomDivider.visibility = View.GONE
                    binding.closeButton.visibility = View.VISIBLE
                    binding.closeButton.setOnClickListener {
                        (listener as BundleHeaderListener).onBundleButtonClick(item)
                    }
                }

                binding.coverImage.setOnClickListener {
                    (listener as BundleHeaderListener).onShareClick(shared)
                }

                val toggle = binding.playToggle
                // The shown state comes from isSubscribed, while user changes go to
                // onFavouriteToggle along with the item and the toggle view itself.
                toggle.setCheckedState(item.isSubscribed)
                toggle.setOnToggleListener { _, isChecked ->
                    (listener as BundleHeaderListener).onFavouriteToggle(item, isChecked, toggle)
                }

                // The offline block appears only for favourite items, and each bind registers both
                // observers again through the listener.
                if (item.isFavourite) {
                    binding.progressHolder.run {
                        root.visibility = View.VISIBLE
                        (listener as BundleHeaderListener).observeMediaAvailableOffline { isAvailable ->
                            logger.debug(TAG, "isMediaAvailableOffline: $isAvailable")
                            if (isAvailable) {
                                showOfflineMessage()
                            } else {
                                resetOfflineState()
                            }
                        }

                        (listener as BundleHeaderListener).observeDownloadProgress { percent ->
                            logger.debug(TAG, "onMediaDownloadCallback: $percent")
                            // Values from 99.5 up count as complete: for example, 100 shows the
                            // offline message, while 99 still shows the progress bar.
                            if (percent >= 99.5) {
                                showOfflineMessage()
                            } else {
                                showDownloadProgress(percent)
                            }
                        }

                        // User changes to the switch go to onDownloadOfflineChanged. The state
                        // methods below set the switch only through setSwitchChecked.
                        toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                            (listener as BundleHeaderListener).onDownloadOfflineChanged(isChecked)
                        }
                    }
                } else {
                    binding.progressHolder.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Download state: shows the downloading text with no click action, checks the switch and shows
     * the bar at the given percent.
     */
    fun showDownloadProgress(progress: Int) {
        with(binding as PlayerControlsBinding3) {
            // Visibility is written only when it differs from the wanted value, here and in the
            // other two state methods.
            if (progressHolder.descriptionText.isVisible.not()) {
                progressHolder.descriptionText.isVisible = true
            }

            this.progressHolder.descriptionText.text =
                itemView.context.getString(R.string.downloading)
            this.progressHolder.descriptionText.setOnClickListener(null)

            setSwitchChecked(true)
            if (progressHolder.progressBar.isVisible.not()) {
                progressHolder.progressBar.isVisible = true
            }

            this.progressHolder.progressBar.progress = progress
            this.progressHolder.labelText.isVisible = true
        }
    }

    /**
     * Finished state: the offline library phrase inside the message is colored with the accent,
     * and tapping the text opens the offline library. The bar is hidden and reset to 0. Relies on
     * viewTheme!!, which only the header constructor sets.
     */
    fun showOfflineMessage() {
        with(binding as PlayerControlsBinding3) {
            if (progressHolder.descriptionText.isVisible.not()) {
                progressHolder.descriptionText.isVisible = true
            }

            val resString = itemView.context.getString(R.string.view_in_offline_library)
            val hyperlinks = arrayOf(itemView.context.getString(R.string.offline_library))
            val spannable = colorSubstrings(
                resString, hyperlinks,
                ContextCompat.getColor(itemView.context, viewTheme!!.accent)
            )
            this.progressHolder.descriptionText.text = spannable
            this.progressHolder.descriptionText.setOnClickListener {
                (listener as BundleHeaderListener).onOpenOfflineLibrary()
            }

            setSwitchChecked(true)
            if (progressHolder.progressBar.isVisible) {
                progressHolder.progressBar.isVisible = false
            }

            this.progressHolder.progressBar.progress = 0
            this.progressHolder.labelText.isVisible = true
        }
    }

    /**
     * Not-offline state: hides and clears the description and its click action, unchecks the
     * switch, and hides and zeroes the bar. The label stays visible in all three states.
     */
    fun resetOfflineState() {
        with(binding as PlayerControlsBinding3) {
            if (progressHolder.descriptionText.isVisible) {
                progressHolder.descriptionText.isVisible = false
            }

            this.progressHolder.descriptionText.text = null
            this.progressHolder.descriptionText.setOnClickListener(null)

            setSwitchChecked(false)
            if (progressHolder.progressBar.isVisible) {
                progressHolder.progressBar.isVisible = false
            }

            this.progressHolder.progressBar.progress = 0
            this.progressHolder.labelText.isVisible = true
        }
    }

    /**
     * setCheckedSilently is called only when the switch's current state differs from flag, so an
     * unchanged state makes no call.
     */
    fun setSwitchChecked(flag: Boolean) {
        val switch = (binding as PlayerControlsBinding3).progressHolder.toggleSwitch
        if (switch.isChecked != flag) {
            switch.setCheckedSilently(flag)
        }
    }

    /**
     * Treats timerValue as milliseconds, stores it in expiry and writes the formatted time into
     * durationText.
     */
    fun showExpiryCountdown(timerValue: Long) {
        expiry = timerValue
        val resources = itemView.resources

        // split the remaining milliseconds into days, hours, minutes and seconds
        val totalSeconds = timerValue / 1000
        // For example, 90,061,000 ms gives 90,061 s: days 1, hours 25 % 24 = 1, minutes 1,501 % 60
        // = 1 and seconds 1, so the day format is used. 3,725,000 ms gives 0 days, 1 h, 2 min and
        // 5 s, which uses the shorter format.
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600 % 24
        val days = totalSeconds / 86400
        val progressText = if (days > 0L) {
            resources.getString(
                R.string.dd_hh_mm_ss_stub,
                days.toString(),
                hours.toString(),
                minutes.toString(),
                seconds.toString()
            )
        } else {
            resources.getString(
                R.string.hh_mm_ss_stub,
                hours.toString(),
                minutes.toString(),
                seconds.toString()
            )
        }

        val expiresMessageText =
            resources.getString(
                R.string.free_access_expires_in_stub,
                progressText
            )

        // A fixed grey color resource, not a theme value, is used to color the label part of the
        // message.
        val accentColor: Int = ContextCompat.getColor(itemView.context, R.color.colorGrey7)

        // Only occurrences of the label string inside the full message are passed to
        // colorSubstrings for coloring.
        val expiredMessage =
            arrayOf(resources.getString(R.string.free_access_expires_in))
        val colorText = colorSubstrings(
            expiresMessageText, expiredMessage,
            accentColor
        )

        (binding as PlayerControlsBinding3).durationText.text = colorText
    }

    /**
     * View type codes: 0 for the bundle header and 1 for the span-items grid. Only the field
     * initializer and the two constructors assign viewType.
     */
    companion object {
        const val TAG = "DownloadViewHolder"
        private const val DEFAULT_TYPE = 0
        private const val ONE_ROW_ITEMS = 1
    }
}
