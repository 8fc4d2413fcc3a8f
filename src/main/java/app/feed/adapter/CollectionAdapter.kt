/*
 * Chooses RecyclerView view holders for several screens from one adapter class. Each of five
 * constructors takes a different listener type, passes it to `FeedAdapter`, and records a mode
 * from 0 to 4 next to the listener. `onCreateViewHolder` hands every request to `buildViewHolder`.
 * That method branches first on the mode, then compares the requested item view type with the item
 * types that mode knows, inflating the matching layout and wrapping it in a holder tied to the
 * listener cast back to its specific type. Item types a mode does not recognise go to
 * `FeedAdapter.buildViewHolder`, and `itemListener` applies the same mode-to-listener mapping for
 * the base class.
 */
package app.feed.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collection.ItemEventDispatcher
import app.contract.ViewThemeFactory
import display.DisplayInfo
import app.feed.EmptyFeedItem
import app.feed.FeedHeaderItem
import app.feed.adapter2.FeedItemViewHolder
import app.feed.adapter2.FeedPillViewHolder
import feed.FeedAdapter
import app.feed4.ItemViewHolder
import app.feed.items.DailyMomentItem
import app.feed.moments.SleepFeedTypes
import app.feed.holders.DailyMomentViewHolder
import app.feed.moments.holders.SleepFeedViewHolder
import horizontal.HorizontalFeedTypes
import app.feed.types.PrivoBexTypes
import app.history.HistoryItemHandler
import app.items.PrivoBexBSTeacherItem
import app.items.PrivoBexTeacherHeaderItem
import app.items.PrivoBexTeacherItem
import app.items2.PlusBenefitsItem
import app.items2.SkeletonCollectionItem
import app.items2.SkeletonPrivoBexTeacherItem
import app.items2.UIStreakHeaderItem
import app.items2.UIUserMetricsHistoryItem
import app.items.DetailsItemBase
import app.items.PrivoBexHeaderItem
import app.items2.HeaderItem
import app.adapter.DetailViewHolder
import app.adapter.MetricsViewHolder
import app.databinding.ActionRowView
import app.databinding.CalendarBinding2
import app.databinding.CardContentBinding
import app.databinding.CircularImageBinding
import app.databinding.ConstraintItemBinding
import app.databinding.FilterBinding2
import app.databinding.FilterListBinding
import app.databinding.ImageBinding
import app.databinding.ItemTeacherBaseBinding
import app.databinding.LottieButtonBinding
import app.databinding.SettingsToggleBindingBase
import app.databinding.SingleButtonBinding
import app.databinding.SnapScrollBinding
import app.databinding.StreakBaseBinding
import app.databinding.TitleBinding
import app.databinding.TitleDescriptionBinding
import app.databinding.ToggleCardBinding
import app.databinding.ToggleRowBaseBinding
import app.databinding.ViewImageBaseBinding
import app.library.holders.ContentItemViewHolder
import app.library.holders.OfflineItemViewHolder
import listeners.ItemListener
import listeners.ItemListener as FeedItemListener
import app.feed3.ItemEventRouter
import logging.Logger2
import app.podcast.PodcastItemListener
import app.privobex.DetailsEventRouter
import app.theme2.Theme
import app.ui.timeline.UiDateItem
import app.ops.TensorOps.Companion.setMarginBottom
import app.ui.viewholder.BaseViewHolder
import app.teacher.TeacherListener
import app.podcast2.PodcastHeaderItem
import app.podcast2.PodcastSummary
import app.util2.Utils
import ui.display.DeviceScreen
import feed.FeedListener
import sections.CollectionHeaderItem
import com.daltetia.android.R

class CollectionAdapter : FeedAdapter {

    // Which constructor built this adapter; selects the listener type and the view holders it can create.
    val viewType: Int
    /**
     * Holds the constructor's listener as `FeedListener`, since every constructor's listener type
     * can be assigned to it. `itemListener` and `buildViewHolder` cast it back to the type that
     * matches `viewType`; a cast that does not fit the runtime type throws ClassCastException.
     */
    val listener2: FeedListener

    /**
     * Mode 0 takes an `ItemEventDispatcher`. Overloads are told apart by the listener's type, and
     * the argument order also differs, with `displayInfo` last in this one.
     */
    constructor(
        logger: Logger2,
        listener: ItemEventDispatcher,
        theme: Theme,
        viewTheme: ViewThemeFactory,
        displayInfo: DisplayInfo
    ): super(displayInfo, logger, listener, theme, viewTheme) {
        // Modes 0 to 4 are fixed here and read by `itemListener` and `buildViewHolder`. A new
        // constructor needs a new value handled in both places.
        viewType = 0
        listener2 = listener
    }

    /**
     * Mode 1 takes an `ItemEventRouter` and covers the sleep feed header, daily moment, empty feed
     * and generic feed header items. Here `displayInfo` comes before `theme`.
     */
    constructor(
        logger: Logger2,
        listener: ItemEventRouter,
        displayInfo: DisplayInfo,
        theme: Theme,
        viewTheme: ViewThemeFactory,
    ): super(displayInfo, logger, listener, theme, viewTheme) {
        viewType = 1
        listener2 = listener
    }

    /**
     * Mode 2 takes a `PodcastItemListener` and adds only the podcast header holder.
     */
    constructor(
        logger: Logger2,
        listener: PodcastItemListener,
        theme: Theme,
        viewTheme: ViewThemeFactory,
        displayInfo: DisplayInfo,
    ): super(displayInfo, logger, listener, theme, viewTheme) {
        viewType = 2
        listener2 = listener
    }

    /**
     * Mode 3 takes a `DetailsEventRouter`. It covers the details screen items and is the one mode
     * without its own branch in `itemListener`.
     */
    constructor(
        logger: Logger2,
        singleDetailsListener: DetailsEventRouter,
        displayInfo: DisplayInfo,
        theme: Theme,
        viewTheme: ViewThemeFactory,
    ): super(displayInfo, logger, singleDetailsListener, theme, viewTheme) {
        viewType = 3
        listener2 = singleDetailsListener
    }

    /**
     * Mode 4 takes a `HistoryItemHandler`. It has no case in the `when` of `buildViewHolder` and
     * is served by the code after that `when`.
     */
    constructor(
        logger: Logger2,
        listener: HistoryItemHandler,
        theme: Theme,
        viewTheme: ViewThemeFactory,
        displayInfo: DisplayInfo,
    ): super(displayInfo, logger, listener, theme, viewTheme) {
        viewType = 4
        listener2 = listener
    }

    /**
     * Returns `listener2` cast to the type for the current mode; for example, mode 2 gets it back
     * as `PodcastItemListener`. Mode 3, and any other value, gets the inherited `listener`.
     */
    override fun itemListener(): ItemListener {
        return when(viewType) {
            0 -> listener2 as CollectionListener
            1 -> listener2 as FeedItemListener
            2 -> listener2 as PodcastItemListener
            4 -> listener2 as HistoryItemHandler
            else -> listener
        }
    }

    /**
     * `this.viewType` is the constructor mode, while the `viewType` parameter is the RecyclerView
     * item type. The parameter shadows the field, so every mode check must keep `this.`. Within a
     * mode, the first matching item type wins, and anything unmatched is built by the superclass.
     */
    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when(this.viewType) {
            0 -> {
                var holder: BaseViewHolder
                // Only the collection header has its own holder in this mode.
                if (viewType == CollectionHeaderItem.VIEW_TYPE) {
                    val binding = Utils.inflate(parent, parent, false, R.layout.item_collection_header) as ToggleCardBinding
                    // The cast requires `displayInfo` to be a `DeviceScreen` whenever a collection
                    // header is created. Tablets get `OfflineItemViewHolder` and other devices get
                    // `ContentItemViewHolder`, both from the same binding.
                    holder = if ((displayInfo as DeviceScreen).isTablet()) {
                        OfflineItemViewHolder(binding, listener2 as CollectionListener, logger, viewTheme, theme)
                    } else {
                        ContentItemViewHolder(binding, listener2 as CollectionListener, logger, viewTheme, theme)
                    }
                } else {
                    holder = super.buildViewHolder(parent, viewType)
                }
                return holder
            }
            1 -> {
                var holder: BaseViewHolder
                if (viewType == SleepFeedTypes.DEFAULT.getViewType()) {
                    holder = SleepFeedViewHolder(Utils.inflate(parent, parent, false, R.layout.item_sleep_feed_header) as FilterListBinding, listener2 as FeedItemListener, logger, viewTheme, theme, displayInfo)
                } else if (viewType == DailyMomentItem.TYPE_ID) {
                    val b = Utils.inflate(parent, parent, false, R.layout.item_daily_moment) as ActionRowView
                    holder = DailyMomentViewHolder(b, listener2 as FeedItemListener, logger, theme, viewTheme)
                    val binding = b
                    val iv = binding.root
                    // Margins are set after the holder is built, on the same binding it holds: the
                    // root gets `space_4x` and `play` gets `space_2x`. Both sizes are read through
                    // the root view's resources.
                    iv.setMarginBottom(iv.resources.getDimensionPixelSize(R.dimen.space_4x))
                    val tv = binding.play
                    tv.setMarginBottom(iv.resources.getDimensionPixelSize(R.dimen.space_2x))
                } else if (viewType == EmptyFeedItem.viewType) {
                    holder = ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_generic_feed_empty) as LottieButtonBinding, listener2 as FeedItemListener, logger, viewTheme, theme)
                } else if (viewType == FeedHeaderItem.defaults.getViewType()) {
                    val binding = Utils.inflate(parent, parent, false, R.layout.item_generic_feed_header) as FilterBinding2
                    // Uses the same tablet split as mode 0, with the same requirement that
                    // `displayInfo` be a `DeviceScreen`; here both holders also receive
                    // `displayInfo`.
                    holder = if ((displayInfo as DeviceScreen).isTablet()) {
                        FeedPillViewHolder(binding, listener2 as FeedItemListener, logger, viewTheme, theme, displayInfo)
                    } else {
                        FeedItemViewHolder(binding, listener2 as FeedItemListener, logger, viewTheme, theme, displayInfo)
                    }
                } else {
                    holder = super.buildViewHolder(parent, viewType)
                }
                return holder
            }
            2 -> {
                var holder: BaseViewHolder
                // Every other item type in this mode, including anything shown through `setData`,
                // is built by the superclass.
                if (viewType == PodcastHeaderItem.viewType) {
                    holder = ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_podcast_header) as ToggleRowBaseBinding, listener2 as PodcastItemListener, logger, viewTheme, theme)
                } else {
                    holder = super.buildViewHolder(parent, viewType)
                }
                return holder
            }
            3 -> {
                var holder: BaseViewHolder
                // The item type for the primary button depends on
                // `PrivoBexTypes.DEFAULT.mode`. Mode 2 uses `UiDateItem.TYPE_ID` and every
                // other mode uses `PrivoBexTypes.VIEW_TYPE`. The check is evaluated again on
                // every call.
                holder = if (viewType == when(PrivoBexTypes.DEFAULT.mode) {
                    2 -> UiDateItem.TYPE_ID
                    else -> PrivoBexTypes.VIEW_TYPE
                }) {
                    // In mode 3, `itemListener()` falls to its `else` branch and returns the base
                    // listener. The description and header holders instead cast `listener2` to
                    // `TeacherListener`.
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.layout_button_primary) as SingleButtonBinding, itemListener() as FeedListener, logger, viewTheme, theme)
                } else if (viewType == DetailsItemBase.viewTypeHash) {
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_single_details_description) as ConstraintItemBinding, listener2 as TeacherListener, logger, viewTheme, theme)
                } else if (viewType == PrivoBexTeacherHeaderItem.SPACER.getViewType()) {
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_single_details_teacher_header) as TitleBinding, itemListener() as FeedListener, logger, viewTheme, theme)
                } else if (viewType == PrivoBexTeacherItem.SPACER.getViewType()) {
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_single_details_teacher) as CircularImageBinding, itemListener() as FeedListener, logger, viewTheme, theme)
                } else if (viewType == HorizontalFeedTypes.VIEW_TYPE) {
                    // The horizontal list holder takes `logger` first and also receives
                    // `displayInfo`, unlike the other holders in this branch.
                    ItemViewHolder(logger, Utils.inflate(parent, parent, false, R.layout.item_horizontal_feed_list) as SnapScrollBinding, itemListener() as FeedListener, displayInfo, theme, viewTheme)
                } else if (viewType == HeaderItem.VIEW_TYPE) {
                    DetailViewHolder(Utils.inflate(parent, parent, false, R.layout.item_for_you_header) as CardContentBinding, itemListener() as FeedListener, logger, viewTheme, theme, false)
                } else if (viewType == SkeletonCollectionItem.SKELETON_STYLE.getViewType()) {
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_skeleton_collection) as ViewImageBaseBinding, itemListener() as FeedListener, logger, viewTheme, theme)
                } else if (viewType == PlusBenefitsItem.PLUS_BENEFITS_TYPE_ID) {
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_plus_benefits) as TitleDescriptionBinding, itemListener() as FeedListener, logger, viewTheme, theme)
                } else if (viewType == SkeletonPrivoBexTeacherItem.LAYOUT_SPEC.getViewType()) {
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_skeleton_single_details_teacher) as ImageBinding, itemListener() as FeedListener, logger, viewTheme, theme)
                } else if (viewType == PrivoBexBSTeacherItem.VIEW_TYPE) {
                    ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_single_details_bs_teacher) as ItemTeacherBaseBinding, itemListener() as FeedListener, logger, viewTheme, theme)
                } else if (viewType == PrivoBexHeaderItem.SPACER.getViewType()) {
                    // The header reuses `ContentItemViewHolder`, the holder mode 0 uses on phones,
                    // here with a different binding and with `listener2` cast to
                    // `TeacherListener`.
                    ContentItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_single_details_header) as SettingsToggleBindingBase, listener2 as TeacherListener, logger, viewTheme, theme)
                } else {
                    super.buildViewHolder(parent, viewType)
                }
                return holder
            }
        }
        // Reached only when the mode matched none of the cases above, which with these
        // constructors means mode 4. Streak header and metrics history items get holders tied to
        // `HistoryItemHandler`, and all other item types go to the superclass.
        val holder: BaseViewHolder
        holder = if (viewType == UIStreakHeaderItem.TYPE_ID) {
            ItemViewHolder(Utils.inflate(parent, parent, false, R.layout.item_streak_header) as StreakBaseBinding, listener2 as HistoryItemHandler, logger, viewTheme, theme)
        } else if (viewType == UIUserMetricsHistoryItem.TYPE_ID) {
            // `MetricsViewHolder` is the only mode 4 holder that also receives `displayInfo`.
            MetricsViewHolder(Utils.inflate(parent, parent, false, R.layout.item_user_metrics_history) as CalendarBinding2, listener2 as HistoryItemHandler, logger, viewTheme, theme, displayInfo)
        } else {
            super.buildViewHolder(parent, viewType)
        }
        return holder
    }

    /**
     * Every branch makes the same call, so the result depends only on the mode check inside
     * `buildViewHolder`. Holder creation for this adapter therefore always runs through that
     * override.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (this.viewType) {
            0 -> buildViewHolder(parent, viewType)
            1 -> buildViewHolder(parent, viewType)
            2 -> buildViewHolder(parent, viewType)
            3 -> buildViewHolder(parent, viewType)
            else -> buildViewHolder(parent, viewType)
        }
    }

    /** Shows a podcast's episodes ([PodcastSummary.items]): the podcast screen's list (mode 2). */
    fun setData(summary: PodcastSummary) = updateItems(summary.items)
}
