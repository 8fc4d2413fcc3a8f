/*
 * Builds RecyclerView view holders for several feed screens by dispatching on two keys: a mode
 * fixed when the adapter is constructed, and the row view type that RecyclerView passes in. Each
 * constructor takes a different listener type and pins the mode to match it, except one that takes
 * the mode as an argument. createHolder picks a branch by mode, then by row type, inflates a
 * layout binding and wraps it in a holder with the listener, logger, view theme and theme held by
 * the base adapter. Because branches cast the shared listener to the type their mode expects, the
 * mode and listener chosen at construction must agree, or a ClassCastException is thrown when the
 * first holder is created.
 */
package app.feed.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bundle.BundleListener
import app.challenge.ChallengeActionHandler
import app.challenge.ChallengeActionHandler as ChallengeHeaderListener
import app.contract.ViewThemeFactory
import app.coursedetails.CourseDetailsCallbacks
import app.course.items.CoursePreviewItem
import app.course.items.CourseSessionItem
import app.dailys.DailysListener
import app.databinding.ActionRowView
import app.databinding.CardBaseBinding
import app.databinding.CardContentBinding
import app.databinding.CircularImageBinding
import app.databinding.ClaimBaseBinding
import app.databinding.ContentCardBindingBase
import app.databinding.DetailRowBinding
import app.databinding.ImageOverlayItemBinding
import app.databinding.ItemCardBinding
import app.databinding.ShareCardBinding as ItemDateBinding
import app.databinding.PlayerControlsBinding3
import app.databinding.ProfileHeaderBindingBase
import app.databinding.ProgressBaseBinding
import app.databinding.ShareCardBinding
import app.databinding.SnapScrollBinding
import app.databinding.TitleBinding
import app.databinding.TitleDescriptionBinding
import app.databinding.TwoViewBinding
import bindings.BindingInflater
import display.DisplayInfo
import app.feed.adapter2.FeedViewHolder
import app.feed.holders.DailyMomentViewHolder
import app.feed.items.DailyMomentItem
import app.feed4.CourseStateIconBinder
import app.feed4.DownloadViewHolder
import app.feed4.ItemViewHolder
import app.adapter.DetailViewHolder as ForYouHeaderViewHolder
import app.items.PrivoBexTeacherHeaderItem
import app.items.PrivoBexTeacherItem
import app.items2.HeaderItem
import app.items2.PlusBenefitsItem
import app.items2.SharePromptItem
import app.library.holders.ContentItemViewHolder
import listeners.ItemListener
import logging.Logger2 as AppLogger
import logging.Logger2
import app.model2.BundleBodyLockedItemBase
import app.model2.BundleHeaderItem
import app.model2.BundleIntroVideoItem
import app.model2.BundleSingleItem
import app.model3.PlaylistSnapItem
import app.playlist2.PlaylistEntryItem
import app.meditation.items.MeditationItemViewHolder
import app.adapter.DetailViewHolder
import app.challenge2.ChallengeHeaderItem
import app.theme2.Theme
import app.base.FeedAdapter as BaseAdapter
import app.ui.timeline.UiDateItem
import app.ui.viewholder.BaseViewHolder
import app.ui.viewholder.FeedItemViewHolder
import app.util2.Utils
import ui.display.DeviceScreen
import app.layout.ItemSize
import com.daltetia.android.R
import content.SeeAllItem
import feed.FeedListener
import toggle.ForwardingActionHandler
import horizontal.HorizontalFeedTypes
import app.feed.types.PrivoBexTypes

/**
 * Adapter whose holder set is chosen once per instance by its constructor; the row-level choice is
 * made fresh for each onCreateViewHolder call.
 */
class FeedAdapter : BaseAdapter {
    // Selects which set of view holders this adapter creates.
    val viewType: Int

    /**
     * For challenge screens: sets mode 1, whose rows cast the listener to ChallengeActionHandler,
     * and whose horizontal feed row also casts it to FeedListener, so a handler used with that row
     * must implement both.
     */
    constructor(
        logger: Logger2,
        listener: ChallengeActionHandler,
        theme: Theme,
        viewTheme: ViewThemeFactory,
        displayInfo: DisplayInfo,
    ) : super(
        logger = logger,
        listener = listener,
        theme = theme,
        viewTheme = viewTheme,
        displayInfo = displayInfo
    ) {
        // Mode 1 routes createHolder to the challenge branch.
        viewType = 1
    }

    /**
     * For bundle screens: sets mode 0, whose branch casts the listener to BundleListener for every
     * row type except none, so any listener passed here satisfies all its casts.
     */
    constructor(
        logger: Logger2,
        listener: BundleListener,
        theme: Theme,
        viewTheme: ViewThemeFactory,
        displayInfo: DisplayInfo,
    ) : super(
        logger = logger,
        listener = listener,
        theme = theme,
        viewTheme = viewTheme,
        displayInfo = displayInfo
    ) {
        // Mode 0 routes createHolder to the bundle branch.
        viewType = 0
    }

    /**
     * Takes displayInfo first, unlike the others; the listener type alone already sets this
     * overload apart. Sets mode 4, whose rows cast the listener to FeedListener, so the handler
     * given here must also implement FeedListener.
     */
    constructor(
        displayInfo: DisplayInfo,
        logger: Logger2,
        listener: ForwardingActionHandler,
        theme: Theme,
        viewTheme: ViewThemeFactory,
    ) : super(
        logger = logger,
        listener = listener,
        theme = theme,
        viewTheme = viewTheme,
        displayInfo = displayInfo
    ) {
        // Mode 4 routes createHolder to the playlist-entry branch.
        viewType = 4
    }

    /**
     * For course detail screens: sets mode 2, whose rows mostly cast the listener to
     * CourseDetailsCallbacks.
     */
    constructor(
        logger: Logger2,
        listener: CourseDetailsCallbacks,
        displayInfo: DisplayInfo,
        theme: Theme,
        viewTheme: ViewThemeFactory,
    ) : super(
        logger = logger,
        listener = listener,
        theme = theme,
        viewTheme = viewTheme,
        displayInfo = displayInfo
    ) {
        // Mode 2 routes createHolder to the course details branch.
        viewType = 2
    }

    /**
     * The only constructor that can reach modes 3 and 5 or the date branch, since it takes the
     * mode from the caller. Passing 0, 1, 2, 4 or 6 here makes createHolder cast this ItemListener
     * to that mode's listener type, which throws unless the object implements it.
     */
    constructor(
        logger: Logger2,
        listener: ItemListener,
        theme: Theme,
        viewTheme: ViewThemeFactory,
        displayInfo: DisplayInfo,
        viewType: Int,
    ) : super(
        logger = logger,
        listener = listener,
        theme = theme,
        viewTheme = viewTheme,
        displayInfo = displayInfo
    ) {
        // Any value outside 0 to 6, for example 7, falls through to the date-or-spacer branch in
        // createHolder.
        this.viewType = viewType
    }

    /**
     * For dailys screens: sets mode 6, whose fallback row casts the listener to DailysListener.
     */
    constructor(
        logger: Logger2,
        listener: DailysListener,
        theme: Theme,
        viewTheme: ViewThemeFactory,
        displayInfo: DisplayInfo,
    ) : super(
        logger = logger,
        listener = listener,
        theme = theme,
        viewTheme = viewTheme,
        displayInfo = displayInfo
    ) {
        // Mode 6 routes createHolder to the daily moment branch.
        viewType = 6
    }

    /**
     * Inside this method the parameter viewType shadows the property, so this.viewType is the
     * adapter mode and plain viewType is the row type. Within each mode the when branches are
     * tested top to bottom and the first match wins, so if two type constants share a value the
     * earlier branch gets the row.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every mode ends in an else, so no row type is ever left without a holder; unknown types
        // get that mode's fallback layout.
        return when (this.viewType) {
            2 -> {
                when (viewType) {
                    // The listener is passed without a cast here, unlike the other rows of this
                    // mode.
                    HeaderItem.VIEW_TYPE -> {
                        val layoutItemForYouHeaderBinding = Utils.inflateBinding<CardContentBinding>(parent, parent,false, R.layout.item_for_you_header)
                        DetailViewHolder(layoutItemForYouHeaderBinding, listener, logger, viewTheme, theme, false)
                    }
                    CourseSessionItem.SIZE.typeId() -> {
                        val layoutItemCourseSessionBinding = Utils.inflateBinding<ItemCardBinding>(parent, parent,false, R.layout.item_course_session)
                        ItemViewHolder(layoutItemCourseSessionBinding, listener as CourseDetailsCallbacks, logger, viewTheme, theme)
                    }
                    PrivoBexTeacherHeaderItem.SPACER.getViewType() -> {
                        val layoutItemPrivoBexTeacherHeaderBinding = Utils.inflateBinding<TitleBinding>(parent, parent,false, R.layout.item_single_details_teacher_header)
                        ItemViewHolder(layoutItemPrivoBexTeacherHeaderBinding, listener as CourseDetailsCallbacks, logger, viewTheme, theme)
                    }
                    PrivoBexTeacherItem.SPACER.getViewType() -> {
                        val layoutItemPrivoBexTeacherBinding = Utils.inflateBinding<CircularImageBinding>(parent, parent,false, R.layout.item_single_details_teacher)
                        ItemViewHolder(layoutItemPrivoBexTeacherBinding, listener as CourseDetailsCallbacks, logger, viewTheme, theme)
                    }
                    CoursePreviewItem.SIZE.typeId() -> {
                        val layoutItemCoursePreviewBinding = Utils.inflateBinding<ProgressBaseBinding>(parent, parent,false, R.layout.item_course_preview)
                        ItemViewHolder(layoutItemCoursePreviewBinding, listener as CourseDetailsCallbacks, logger, viewTheme, theme)
                    }
                    SeeAllItem.DEFAULT_PAGING.getViewType() -> {
                        val layoutItemSeeAllBinding = Utils.inflateBinding<ImageOverlayItemBinding>(parent, parent,false, R.layout.item_see_all)
                        // displayInfo is cast to DeviceScreen for the tablet check. Tablets get
                        // MeditationItemViewHolder; phones get FeedViewHolder, which also receives
                        // displayInfo. Both are built on the same item_see_all binding.
                        if ((displayInfo as DeviceScreen).isTablet()) {
                            MeditationItemViewHolder(layoutItemSeeAllBinding, listener as CourseDetailsCallbacks, logger, viewTheme, theme)
                        } else {
                            FeedViewHolder(layoutItemSeeAllBinding, listener as CourseDetailsCallbacks, logger, viewTheme, theme, displayInfo)
                        }
                    }
                    else -> {
                        // Any row type not matched above in mode 2 is given the bundle header
                        // layout.
                        val layoutItemBundleHeaderBinding = Utils.inflateBinding<PlayerControlsBinding3>(parent, parent,false, R.layout.item_bundle_header)
                        ItemViewHolder(layoutItemBundleHeaderBinding, listener as CourseDetailsCallbacks, logger, viewTheme, theme)
                    }
                }
            }
            // Bundle mode: every holder here receives the listener cast to BundleListener.
            0 -> {
                when (viewType) {
                    PlusBenefitsItem.PLUS_BENEFITS_TYPE_ID -> {
                        val layoutItemPlusBenefitsBinding = Utils.inflateBinding<TitleDescriptionBinding>(parent, parent,false, R.layout.item_plus_benefits)
                        ItemViewHolder(layoutItemPlusBenefitsBinding, listener as BundleListener, logger, viewTheme, theme)
                    }
                    PrivoBexTeacherHeaderItem.SPACER.getViewType() -> {
                        val layoutItemPrivoBexTeacherHeaderBinding = Utils.inflateBinding<TitleBinding>(parent, parent,false, R.layout.item_single_details_teacher_header)
                        ItemViewHolder(layoutItemPrivoBexTeacherHeaderBinding, listener as BundleListener, logger, viewTheme, theme)
                    }
                    PrivoBexTeacherItem.SPACER.getViewType() -> {
                        val layoutItemPrivoBexTeacherBinding = Utils.inflateBinding<CircularImageBinding>(parent, parent,false, R.layout.item_single_details_teacher)
                        ItemViewHolder(layoutItemPrivoBexTeacherBinding, listener as BundleListener, logger, viewTheme, theme)
                    }
                    // Single bundle rows reuse the item_see_all layout with the same tablet and
                    // phone split as the see-all rows.
                    BundleSingleItem.TYPE_ID -> {
                        val layoutItemSeeAllBinding = Utils.inflateBinding<ImageOverlayItemBinding>(parent, parent,false, R.layout.item_see_all)
                        if ((displayInfo as DeviceScreen).isTablet()) {
                            MeditationItemViewHolder(layoutItemSeeAllBinding, listener as BundleListener, logger, viewTheme, theme)
                        } else {
                            FeedViewHolder(layoutItemSeeAllBinding, listener as BundleListener, logger, viewTheme, theme, displayInfo)
                        }
                    }
                    BundleBodyLockedItemBase.PADDING.typeId() -> {
                        val layoutItemBundleBodyLockedBinding = Utils.inflateBinding<ClaimBaseBinding>(parent, parent,false, R.layout.item_bundle_body_locked)
                        ItemViewHolder(layoutItemBundleBodyLockedBinding, listener as BundleListener, logger, viewTheme, theme)
                    }
                    CourseSessionItem.SIZE.typeId() -> {
                        val layoutItemCourseSessionBinding = Utils.inflateBinding<ItemCardBinding>(parent, parent,false, R.layout.item_course_session)
                        // The same course session layout as in mode 2, but wrapped in
                        // CourseStateIconBinder rather than ItemViewHolder.
                        CourseStateIconBinder(layoutItemCourseSessionBinding, listener as BundleListener, logger, viewTheme, theme)
                    }
                    BundleHeaderItem.TYPE_ID -> {
                        val layoutItemBundleHeaderBinding = Utils.inflateBinding<PlayerControlsBinding3>(parent, parent,false, R.layout.item_bundle_header)
                        // The bundle header binding is wrapped in DownloadViewHolder here, while
                        // mode 2 uses ItemViewHolder for the same layout.
                        DownloadViewHolder(layoutItemBundleHeaderBinding, listener as BundleListener, logger, viewTheme, theme)
                    }
                    BundleIntroVideoItem.TYPE_ID -> {
                        val layoutItemBundleIntroVideoBinding = Utils.inflateBinding<DetailRowBinding>(parent, parent,false, R.layout.item_bundle_intro_video)
                        ItemViewHolder(layoutItemBundleIntroVideoBinding, listener as BundleListener, logger, viewTheme, theme)
                    }
                    else -> {
                        // Unmatched bundle row types fall back to the for-you header layout.
                        val layoutItemForYouHeaderBinding = Utils.inflateBinding<CardContentBinding>(parent, parent,false, R.layout.item_for_you_header)
                        DetailViewHolder(layoutItemForYouHeaderBinding, listener as BundleListener, logger, viewTheme, theme, false)
                    }
                }
            }
            // Challenge mode: ChallengeHeaderListener is the same ChallengeActionHandler type
            // imported under a second name, so these casts all check the same type.
            1 -> {
                when (viewType) {
                    ChallengeHeaderItem.VIEW_TYPE_ID -> {
                        val layoutItemChallengeHeaderBinding = Utils.inflateBinding<ProfileHeaderBindingBase>(parent, parent,false, R.layout.item_challenge_header)
                        ItemViewHolder(layoutItemChallengeHeaderBinding, listener as ChallengeHeaderListener, logger, viewTheme, theme)
                    }
                    BundleIntroVideoItem.TYPE_ID -> {
                        val layoutItemBundleIntroVideoBinding = Utils.inflateBinding<DetailRowBinding>(parent, parent,false, R.layout.item_bundle_intro_video)
                        ItemViewHolder(layoutItemBundleIntroVideoBinding, listener as ChallengeActionHandler, logger, viewTheme, theme)
                    }
                    DailyMomentItem.TYPE_ID -> {
                        val layoutItemDailyMomentBinding = Utils.inflateBinding<ActionRowView>(parent, parent,false, R.layout.item_daily_moment)
                        // The listener is passed uncast, and this constructor takes theme before
                        // viewTheme, the reverse of its neighbours.
                        DailyMomentViewHolder(layoutItemDailyMomentBinding, listener, logger, theme, viewTheme)
                    }
                    SharePromptItem.PROMPT_STYLE.typeId() -> {
                        val layoutItemSharePromptBinding = Utils.inflateBinding<ShareCardBinding>(parent, parent,false, R.layout.item_share_prompt)
                        ItemViewHolder(layoutItemSharePromptBinding, listener as ChallengeActionHandler, logger, viewTheme, theme)
                    }
                    HorizontalFeedTypes.VIEW_TYPE -> {
                        val layoutItemHorizontalFeedList = Utils.inflateBinding<SnapScrollBinding>(parent, parent,false, R.layout.item_horizontal_feed_list)
                        // This holder's arguments start with the logger and include displayInfo,
                        // and it needs the listener as a FeedListener rather than the challenge
                        // handler.
                        ItemViewHolder(logger, layoutItemHorizontalFeedList, listener as FeedListener, displayInfo, theme, viewTheme)
                    }
                    SeeAllItem.DEFAULT_PAGING.getViewType() -> {
                        val layoutItemSeeAllBinding = Utils.inflateBinding<ImageOverlayItemBinding>(parent, parent,false, R.layout.item_see_all)
                        if ((displayInfo as DeviceScreen).isTablet()) {
                            MeditationItemViewHolder(layoutItemSeeAllBinding, listener as ChallengeActionHandler, logger, viewTheme, theme)
                        } else {
                            FeedViewHolder(layoutItemSeeAllBinding, listener as ChallengeActionHandler, logger, viewTheme, theme, displayInfo)
                        }
                    }
                    else -> {
                        // Unmatched challenge row types fall back to the for-you header layout.
                        val layoutItemForYouHeaderBinding = Utils.inflateBinding<CardContentBinding>(parent, parent,false, R.layout.item_for_you_header)
                        DetailViewHolder(layoutItemForYouHeaderBinding, listener as ChallengeActionHandler, logger, viewTheme, theme, false)
                    }
                }
            }
            // Dailys mode has one specific row type; every other type gets the header fallback.
            6 -> {
                when (viewType) {
                    DailyMomentItem.TYPE_ID -> {
                        val layoutItemDailyMomentBinding = Utils.inflateBinding<ActionRowView>(parent, parent,false, R.layout.item_daily_moment)
                        DailyMomentViewHolder(layoutItemDailyMomentBinding, listener, logger, theme, viewTheme)
                    }
                    else -> {
                        val layoutItemForYouHeaderBinding = Utils.inflateBinding<CardContentBinding>(parent, parent,false, R.layout.item_for_you_header)
                        // ForYouHeaderViewHolder is DetailViewHolder imported under another name,
                        // so this is the same holder class that modes 0, 1 and 2 use for their
                        // header rows.
                        ForYouHeaderViewHolder(layoutItemForYouHeaderBinding, listener as DailysListener, logger, viewTheme, theme, false)
                    }
                }
            }
            // Mode 5 ignores the row type: every row gets the see-all layout and a FeedViewHolder.
            // It inflates through BindingInflater with a LayoutInflater from the parent's context,
            // rather than through Utils.inflateBinding as the other branches do.
            5 -> {
                val layoutItemSeeAllBinding = BindingInflater.inflate<ImageOverlayItemBinding>(parent, LayoutInflater.from(parent.context), false, R.layout.item_see_all)
                FeedViewHolder(layoutItemSeeAllBinding, listener, logger, viewTheme, theme, displayInfo)
            }
            3 -> {
                (logger as AppLogger).log(TAG, "onCreateViewHolder parent height: ${parent.measuredHeight}")
                when (viewType) {
                    PlaylistSnapItem.classId -> {
                        // The playlist snap card holder also receives an ItemSize, built below
                        // from spanCache held by the base adapter.
                        val layoutItemVerticalBinding = Utils.inflateBinding<CardBaseBinding>(parent, parent,false, R.layout.item_media_playlist_snap)
                        // Cards are square because spanCache (the list height) is passed for both dimensions.
                        ContentItemViewHolder(layoutItemVerticalBinding, listener, logger, viewTheme, theme, ItemSize(spanCache, spanCache))
                    }
                    else -> {
                        // Row types other than the playlist snap item in mode 3 get an empty
                        // spacer layout.
                        val layoutSpace = Utils.inflateBinding<TwoViewBinding>(parent, parent,false, R.layout.layout_space)
                        FeedItemViewHolder(layoutSpace, listener, logger, viewTheme, theme)
                    }
                }
            }
            // Playlist entry mode: both branches cast the listener to FeedListener.
            4 -> {
                when (viewType) {
                    PlaylistEntryItem.DEFAULT_SPACING.getViewType() -> {
                        val layoutItemPlaylistEntryBinding = Utils.inflateBinding<ContentCardBindingBase>(parent, parent,false, R.layout.item_playlist_entry)
                        // Tablets get the four-argument-plus-theme holder; phones get the same
                        // holder with an extra 0 argument. The split is decided per holder at
                        // creation time, so rotation or screen changes only affect holders created
                        // afterwards.
                        if ((displayInfo as DeviceScreen).isTablet()) {
                            ItemViewHolder(layoutItemPlaylistEntryBinding, listener as FeedListener, logger, viewTheme, theme)
                        } else {
                            ItemViewHolder(layoutItemPlaylistEntryBinding, listener as FeedListener, logger, viewTheme, theme, 0)
                        }
                    }
                    else -> {
                        // Any other row type in mode 4 gets the spacer layout.
                        val layoutSpace = Utils.inflateBinding<TwoViewBinding>(parent, parent,false, R.layout.layout_space)
                        FeedItemViewHolder(layoutSpace, listener as FeedListener, logger, viewTheme, theme)
                    }
                }
            }
            else -> {
                // The date row's view type depends on the current date item configuration.
                val dateViewType = when (UiDateItem.SPAN_LOOKUP.viewType) {
                    // Recomputed on every call, so changing SPAN_LOOKUP.viewType changes which row
                    // type gets the date layout. Example: when it is 2, rows typed
                    // UiDateItem.TYPE_ID get the date layout and rows typed
                    // PrivoBexTypes.DEFAULT_TYPE get a spacer.
                    2 -> UiDateItem.TYPE_ID
                    else -> PrivoBexTypes.DEFAULT_TYPE
                }
                // Only a row whose type equals the computed dateViewType gets the date layout; for
                // example, with SPAN_LOOKUP.viewType 5 the date type is
                // PrivoBexTypes.DEFAULT_TYPE, and a UiDateItem.TYPE_ID row then gets a spacer.
                if (viewType == dateViewType) {
                    // ItemDateBinding is ShareCardBinding imported under another name, so the date
                    // layout is bound through the share card binding type.
                    val layoutItemDateBinding = Utils.inflateBinding<ItemDateBinding>(parent, parent,false, R.layout.item_date)
                    // The date holder is given displayInfo, while the spacer holder below is not.
                    FeedItemViewHolder(layoutItemDateBinding, listener, logger, viewTheme, theme, displayInfo)
                } else {
                    val layoutSpace = Utils.inflateBinding<TwoViewBinding>(parent, parent,false, R.layout.layout_space)
                    // Every non-date row in this branch becomes an empty spacer.
                    FeedItemViewHolder(layoutSpace, listener, logger, viewTheme, theme)
                }
            }
        }
    }

    /**
     * RecyclerView's creation hook; it only forwards to createHolder, which returns
     * BaseViewHolder, so the adapter's holder selection can also be called directly with the
     * narrower return type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    companion object {
        /**
         * Log tag used by the mode 3 branch when it reports the parent height.
         */
        const val TAG = "FeedAdapter"
    }

}
