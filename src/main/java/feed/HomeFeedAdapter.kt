/*
 * Builds the view holders for the home feed. For each view type it inflates a layout, resizes the
 * root, an inner card or a container to a precomputed size, and wraps the binding in one of
 * several holder classes with the listener, logger and theme objects. The sizes come from size
 * helpers fed with the display info, the side margin and the horizontal item gap. They are
 * computed on the first onCreateViewHolder call and kept in fields, so all later holders of one
 * kind share one size. onCreateViewHolder is final, so subclasses can adjust only other hooks,
 * such as item margins.
 */
package feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContentViewHolder
import app.adapter.FeatureCardViewHolder
import app.base.FeedAdapter
import app.contract.ViewThemeFactory
import app.databinding.CardBinding
import app.databinding.CardImageBinding
import app.databinding.CardItemBaseBinding
import app.databinding.CardItemBinding
import app.databinding.ChapterCardBinding
import app.databinding.CircularImagesCardBinding
import app.databinding.IconTextItemBinding
import app.databinding.IconsRowBaseBinding
import app.databinding.ImageOverlayBaseBinding
import app.databinding.ImageRowBinding
import app.databinding.ProgressTextImageBinding
import app.databinding.RecyclerBinding
import app.databinding.TwoViewBinding
import app.feed4.ItemViewHolder
import app.util2.Utils.inflateBinding
import app.items2.ArticleItem
import app.items2.CourseItem
import app.items2.DailyFeedSection
import app.items2.FeedCourseItem
import app.items2.FeedPlaylistItem
import app.items2.FeatureItem
import app.items2.FeelingCheckInItem
import app.items2.GuidedFeedSection
import app.items2.GuidedItem
import app.items2.PosterItem
import app.items2.PosterWithTitlesItem
import app.items2.QuickLinkHorizontalItem
import app.items2.QuickLinkItem
import app.items2.RoutineSection
import app.items2.SnapContainerItem
import app.items2.SoundSection
import app.items2.UIInProgressCourseItem
import app.items2.UIOBTopicItem
import app.items2.UITalk
import app.items2.UITeacherItem
import app.items2.UITopicItem
import app.layout.GridLayoutType
import app.layout.SizeCalculator.calculateFittedSize
import app.layout.SizeCalculator.calculateFlatSize
import app.layout.SizeCalculator.calculateHalfSize
import app.layout.SizeCalculator.calculateMediumSize
import app.layout.SizeCalculator.calculateNarrowSize
import app.layout.SizeCalculator.calculateSizeForMultiplier
import app.layout.SizeCalculator.calculateStandardSize
import app.layout.SizeCalculator.calculateWideSize
import app.library.holders.ContentItemViewHolder
import app.theme2.Theme as Theme2
import app.ui.viewholder.BaseViewHolder
import app.ui.viewholder.FeedItemViewHolder
import com.daltetia.android.R
import display.DisplayInfo
import logging.Logger2
import app.layout.ItemSize

/**
 * Open so that variants such as the spacing adapter can override hooks. The constructor hands its
 * arguments to FeedAdapter with displayInfo moved to the end.
 */
open class HomeFeedAdapter(
    displayInfo: DisplayInfo,
    logger: Logger2,
    listener: FeedListener,
    theme: Theme2,
    viewTheme: ViewThemeFactory
) : FeedAdapter(
    logger,
    listener,
    theme,
    viewTheme,
    displayInfo
) {
    /**
     * Guards the one-time size computation in onCreateViewHolder. Nothing here sets it back to
     * false, so the sizes stay fixed for the life of this adapter.
     */
    private var sizesInitialized = false
    /**
     * Each size field holds a default ItemSize until the first onCreateViewHolder call replaces
     * it. Every branch reads the sizes only after that block, so holders never receive the
     * defaults.
     */
    private var itemSizeGuided: ItemSize = ItemSize()
    private var itemSizeTalk: ItemSize = ItemSize()
    private var itemSizeCourseInProgress: ItemSize = ItemSize()
    private var itemSizeTopic: ItemSize = ItemSize()
    private var itemSizeCourse: ItemSize = ItemSize()
    private var itemSizeFeature: ItemSize = ItemSize()
    private var itemSizePoster: ItemSize = ItemSize()
    /**
     * Used for poster-with-titles items. It is computed with the same helper and arguments as
     * itemSizePoster, so both poster kinds currently get equal card sizes.
     */
    private var itemSizePoster2: ItemSize = ItemSize()
    private var itemSizeTeacher: ItemSize = ItemSize()
    /**
     * Shared by both quick-link view types.
     */
    private var itemSizeQuickLink: ItemSize = ItemSize()

    /**
     * Returns false on every call, whatever the adapter holds.
     */
    override fun shouldLoadMore(): Boolean {
        return false
    }

    /**
     * Sizes must be ready before the when below, because every sized branch reads them. A view
     * type that matches no branch falls through to the spacer layout instead of failing.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Read on every call, not only the first, because the feature holder also receives it.
        val sideMargin = parent.resources.getDimensionPixelSize(R.dimen.feed_side_margin)

        // Item sizes depend only on the display, so they are computed once on first use.
        if (!sizesInitialized) {
            // This is the same dimension the spacing adapter applies as a start margin between
            // items, so the computed sizes and the gaps added later come from one value.
            val topicGuidedGap =
                parent.resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)

            // Courses and features below are computed by identical calls with no spacing or shrink
            // factor, so both get the same size.
            itemSizeCourse = calculateFittedSize(
                margin = sideMargin,
                spacing = topicGuidedGap,
                displayInfo = displayInfo,
                spacingFactor = null,
                shrinkFactor = null
            )
            // Only the width of this size is used, by the guided, section, article, feed-course
            // and playlist cards.
            itemSizeGuided = calculateWideSize(
                margin = sideMargin,
                displayInfo = displayInfo,
                spacing = topicGuidedGap
            )
            itemSizeCourseInProgress = calculateMediumSize(
                margin = sideMargin,
                displayInfo = displayInfo,
                spacing = topicGuidedGap
            )
            itemSizeTalk = calculateFlatSize(
                margin = sideMargin,
                displayInfo = displayInfo,
                spacing = topicGuidedGap
            )
            itemSizeTeacher = calculateStandardSize(
                margin = sideMargin,
                displayInfo = displayInfo,
                spacing = topicGuidedGap
            )
            // Topic tiles use the two-column grid multiplier with divide set, and this size serves
            // both topic view types.
            itemSizeTopic = calculateSizeForMultiplier(
                margin = sideMargin,
                spacing = topicGuidedGap,
                displayInfo = displayInfo,
                multiplier = GridLayoutType.TWO_COLUMN_GRID,
                divide = true
            )
            itemSizeFeature = calculateFittedSize(
                margin = sideMargin,
                spacing = topicGuidedGap,
                displayInfo = displayInfo,
                spacingFactor = null,
                shrinkFactor = null
            )
            itemSizePoster = calculateNarrowSize(
                margin = sideMargin,
                displayInfo = displayInfo,
                spacing = topicGuidedGap
            )
            itemSizePoster2 = calculateNarrowSize(
                margin = sideMargin,
                displayInfo = displayInfo,
                spacing = topicGuidedGap
            )
            itemSizeQuickLink = calculateHalfSize(
                margin = sideMargin,
                displayInfo = displayInfo,
                spacing = topicGuidedGap
            )
            // Set before logging. The log below runs once per adapter because it sits inside this
            // guarded block.
            sizesInitialized = true
            val message =
                "GUIDED Height: ${itemSizeGuided.height}; GUIDED width: ${itemSizeGuided.width}; " +
                        "TALK width: ${itemSizeTalk.width}; TOPIC width: ${itemSizeTopic.width}; " +
                        "TOPIC height: ${itemSizeTopic.height}; COURSE width: ${itemSizeCourse.width}; " +
                        "COURSE height: ${itemSizeCourse.height}"
            logger.log(TAG, message)
        }
        val holder: BaseViewHolder = when (viewType) {
            CourseItem.COURSE_TYPE_ID -> {
                val courseBinding =
                    inflateBinding<ImageRowBinding>(parent, parent, false, R.layout.item_course)
                // Changing the params object and assigning it back to the root makes the view take
                // the course size on its next layout.
                val layoutParams = courseBinding.root.layoutParams
                layoutParams.height = itemSizeCourse.height
                layoutParams.width = itemSizeCourse.width
                courseBinding.root.layoutParams = layoutParams
                ItemViewHolder(courseBinding, listener as FeedListener, logger, viewTheme, theme)
            }
            // These seven case values share the guided card. Only the width is forced, so the
            // height stays as the layout declares it, and the holder receives the guided width for
            // both of its size arguments.
            GuidedItem.LAYOUT_SPEC.viewType,
            DailyFeedSection.SECTION_KEY.viewType,
            RoutineSection.SECTION_KEY.viewType,
            GuidedFeedSection.SECTION_KEY.viewType,
            SoundSection.SECTION_KEY.viewType,
            ArticleItem.ARTICLE_TYPE_ID,
            FeedCourseItem.FEED_COURSE_TYPE_ID -> {
                val guidedBinding =
                    inflateBinding<ChapterCardBinding>(parent, parent, false, R.layout.item_feed_guided)
                val layoutParams = guidedBinding.root.layoutParams
                layoutParams.width = itemSizeGuided.width
                guidedBinding.root.layoutParams = layoutParams
                ContentViewHolder(
                    guidedBinding,
                    listener as FeedListener,
                    logger,
                    viewTheme,
                    theme,
                    itemSizeGuided.width,
                    itemSizeGuided.width
                )
            }
            // In-progress courses get both height and width from their own medium size.
            UIInProgressCourseItem.TYPE_ID -> {
                val inProgressBinding =
                    inflateBinding<ProgressTextImageBinding>(parent, parent, false, R.layout.item_course_in_progress)
                val layoutParams = inProgressBinding.root.layoutParams
                layoutParams.height = itemSizeCourseInProgress.height
                layoutParams.width = itemSizeCourseInProgress.width
                inProgressBinding.root.layoutParams = layoutParams
                ItemViewHolder(inProgressBinding, listener as FeedListener, logger, viewTheme, theme)
            }
            // Both topic kinds inflate one layout and get the grid-based topic size.
            UIOBTopicItem.TYPE_ID2, UITopicItem.TYPE_ID -> {
                val topicBinding =
                    inflateBinding<ImageOverlayBaseBinding>(parent, parent, false, R.layout.item_topic_ob_radio)
                val layoutParams = topicBinding.root.layoutParams
                layoutParams.height = itemSizeTopic.height
                layoutParams.width = itemSizeTopic.width
                topicBinding.root.layoutParams = layoutParams
                ItemViewHolder(topicBinding, listener as FeedListener, logger, viewTheme, theme)
            }
            // Besides the shared arguments, the feature holder also receives displayInfo and the
            // side margin.
            FeatureItem.FEATURE_TYPE_ID -> {
                val featureBinding =
                    inflateBinding<CardImageBinding>(parent, parent, false, R.layout.item_feature)
                val layoutParams = featureBinding.root.layoutParams
                layoutParams.height = itemSizeFeature.height
                layoutParams.width = itemSizeFeature.width
                featureBinding.root.layoutParams = layoutParams
                FeatureCardViewHolder(
                    featureBinding,
                    listener as FeedListener,
                    logger,
                    viewTheme,
                    theme,
                    displayInfo,
                    sideMargin
                )
            }
            // Here the inner card view gets the full size and the root only copies its width. If
            // itemSizePoster2 were 300 wide and 450 high, the card becomes 300 by 450 and the root
            // becomes 300 wide, keeping the height its layout declares.
            PosterWithTitlesItem.POSTER_WITH_TITLES_TYPE_ID -> {
                val posterBinding =
                    inflateBinding<CardItemBinding>(parent, parent, false, R.layout.item_poster)
                val layoutParams = posterBinding.root.layoutParams
                val cardLayoutParams = posterBinding.cardView.layoutParams
                cardLayoutParams.height = itemSizePoster2.height
                cardLayoutParams.width = itemSizePoster2.width
                layoutParams.width = cardLayoutParams.width
                posterBinding.root.layoutParams = layoutParams
                posterBinding.cardView.layoutParams = cardLayoutParams
                posterBinding.root.layoutParams = layoutParams
                ItemViewHolder(posterBinding, listener as FeedListener, logger, viewTheme, theme)
            }
            // Same layout and steps as the branch above, but sized with itemSizePoster.
            PosterItem.POSTER_TYPE_ID -> {
                val posterBinding =
                    inflateBinding<CardItemBinding>(parent, parent, false, R.layout.item_poster)
                val layoutParams = posterBinding.root.layoutParams
                val cardLayoutParams = posterBinding.cardView.layoutParams
                cardLayoutParams.height = itemSizePoster.height
                cardLayoutParams.width = itemSizePoster.width
                layoutParams.width = cardLayoutParams.width
                posterBinding.root.layoutParams = layoutParams
                posterBinding.cardView.layoutParams = cardLayoutParams
                posterBinding.root.layoutParams = layoutParams
                ItemViewHolder(posterBinding, listener as FeedListener, logger, viewTheme, theme)
            }
            // Playlists reuse the guided width and pass it as both holder size arguments, like the
            // guided branch.
            FeedPlaylistItem.LAYOUT_SPEC.viewType -> {
                val playlistBinding =
                    inflateBinding<CardItemBaseBinding>(parent, parent, false, R.layout.item_feed_playlist)
                val layoutParams = playlistBinding.root.layoutParams
                layoutParams.width = itemSizeGuided.width
                playlistBinding.root.layoutParams = layoutParams
                ContentViewHolder(
                    playlistBinding,
                    listener as FeedListener,
                    logger,
                    viewTheme,
                    theme,
                    itemSizeGuided.width,
                    itemSizeGuided.width
                )
            }
            // Quick links size the inner container, not the root, and log the size each time a
            // holder is created. The holder receives height and then width, unlike the guided
            // branches, which pass the width twice.
            QuickLinkHorizontalItem.QUICK_LINK_HORIZONTAL_TYPE_ID -> {
                val quickLinkBinding =
                    inflateBinding<CardBinding>(parent, parent, false, R.layout.item_quick_link)
                val layoutParams = quickLinkBinding.container.layoutParams
                layoutParams.height = itemSizeQuickLink.height
                layoutParams.width = itemSizeQuickLink.width
                logger.log(
                    TAG,
                    "QuickLinks - height: ${itemSizeQuickLink.height}; width: ${itemSizeQuickLink.width}"
                )
                quickLinkBinding.container.layoutParams = layoutParams
                ContentViewHolder(
                    quickLinkBinding,
                    listener as FeedListener,
                    logger,
                    viewTheme,
                    theme,
                    itemSizeQuickLink.height,
                    itemSizeQuickLink.width
                )
            }
            // Plain quick links follow exactly the same steps as the horizontal quick-link branch
            // above.
            QuickLinkItem.QUICK_LINK_TYPE_ID -> {
                val quickLinkBinding =
                    inflateBinding<CardBinding>(parent, parent, false, R.layout.item_quick_link)
                val layoutParams = quickLinkBinding.container.layoutParams
                layoutParams.height = itemSizeQuickLink.height
                layoutParams.width = itemSizeQuickLink.width
                logger.log(
                    TAG,
                    "QuickLinks - height: ${itemSizeQuickLink.height}; width: ${itemSizeQuickLink.width}"
                )
                quickLinkBinding.container.layoutParams = layoutParams
                ContentViewHolder(
                    quickLinkBinding,
                    listener as FeedListener,
                    logger,
                    viewTheme,
                    theme,
                    itemSizeQuickLink.height,
                    itemSizeQuickLink.width
                )
            }
            // Teacher cards take both height and width from the standard size.
            UITeacherItem.TYPE_ID -> {
                val teacherBinding =
                    inflateBinding<IconTextItemBinding>(parent, parent, false, R.layout.item_teacher)
                val layoutParams = teacherBinding.root.layoutParams
                layoutParams.height = itemSizeTeacher.height
                layoutParams.width = itemSizeTeacher.width
                teacherBinding.root.layoutParams = layoutParams
                ItemViewHolder(teacherBinding, listener as FeedListener, logger, viewTheme, theme)
            }
            // Talk cards force only the width and pass it as both holder size arguments.
            UITalk.TYPE_ID -> {
                val talkBinding =
                    inflateBinding<CircularImagesCardBinding>(parent, parent, false, R.layout.item_feed_talk)
                val layoutParams = talkBinding.root.layoutParams
                layoutParams.width = itemSizeTalk.width
                talkBinding.root.layoutParams = layoutParams
                ContentViewHolder(
                    talkBinding,
                    listener as FeedListener,
                    logger,
                    viewTheme,
                    theme,
                    itemSizeTalk.width,
                    itemSizeTalk.width
                )
            }
            // The snap container matches the feature width. Its holder is the only one here built
            // from ContentItemViewHolder, and it also receives displayInfo.
            SnapContainerItem.LAYOUT_SPEC.viewType -> {
                val snapBinding =
                    inflateBinding<RecyclerBinding>(parent, parent, false, R.layout.item_snap_container)
                val layoutParams = snapBinding.root.layoutParams
                layoutParams.width = itemSizeFeature.width
                snapBinding.root.layoutParams = layoutParams
                ContentItemViewHolder(snapBinding, listener as FeedListener, logger, viewTheme, theme, displayInfo)
            }
            // No size is applied, so the check-in row keeps the dimensions its layout declares.
            FeelingCheckInItem.TYPE_ID -> {
                val feelingBinding =
                    inflateBinding<IconsRowBaseBinding>(parent, parent, false, R.layout.item_daily_check_in)
                ItemViewHolder(feelingBinding, listener as FeedListener, logger, viewTheme, theme, displayInfo)
            }
            else -> {
                // Fallback for any unmatched view type: a spacer layout with a generic holder and
                // no size change.
                val spaceBinding =
                    inflateBinding<TwoViewBinding>(parent, parent, false, R.layout.layout_space)
                FeedItemViewHolder(spaceBinding, listener as FeedListener, logger, viewTheme, theme)
            }
        }
        return holder
    }

    /**
     * TAG labels both log calls in this class.
     */
    companion object {
        const val TAG = "HomeFeedAdapter"
    }
}
