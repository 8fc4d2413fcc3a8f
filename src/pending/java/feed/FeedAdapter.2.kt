/*
 * Builds the view holder for each view type the feed shows, picking the layout, binding class and
 * holder class by comparing the integer view type against constants on the feed item types. On the
 * first holder request, the adapter turns display metrics and two dimension resources into a set
 * of item sizes and caches them. Later requests reuse those sizes, so every card of one kind gets
 * the same dimensions. Sized branches inflate a layout, overwrite the root's layout params from a
 * cached size, then hand the binding, listener, logger, view theme factory and theme to a holder.
 * Any view type that matches no branch gets a spacer layout.
 */
package feed

import android.view.ViewGroup
import logging.Logger2 as AppLogger
import base.BaseFeedAdapter
import binding.inflateBinding
import app.adapter.ContentViewHolder
import app.adapter.MetricsViewHolder as DetailView
import app.adapter.DetailViewHolder
import app.adapter.FeatureCardViewHolder
import com.daltetia.android.R
import app.databinding.CalendarWeekBinding
import app.databinding.CardBinding
import app.databinding.CardContentBinding
import app.databinding.CardImageBinding
import app.databinding.CardItemBaseBinding
import app.databinding.CardItemBinding
import app.databinding.ChapterCardBinding
import app.databinding.CircularImageBinding
import app.databinding.CircularImagesCardBinding
import app.databinding.ContentCardBindingBase
import databinding.FeedPlaylistCardBinding
import app.databinding.IconTextItemBinding
import app.databinding.IconsRowBaseBinding
import app.databinding.ImageBinding
import app.databinding.ImageOverlayBaseBinding
import app.databinding.ImageOverlayItemBinding
import app.databinding.ImageRowBinding
import databinding.PlaylistBinding
import app.databinding.SnapScrollBinding
import databinding.SpanItemsContainerBinding
import app.databinding.TitleDescriptionBinding
import app.databinding.TwoViewBinding
import app.databinding.ViewImageBaseBinding
import ui.display.DeviceScreen
import app.layout.ItemSize
import display.DisplayInfo
import app.items2.ArticleItem
import app.items2.CourseItem
import app.items2.DailyFeedSection
import feeditems.DiscoverSection
import app.items2.FeatureItem
import app.items2.FeedCourseItem
import app.items2.FeedPlaylistItem
import app.items2.FeelingCheckInItem
import app.items2.GuidedItem
import app.items2.HeaderItem
import app.items2.PlusBenefitsItem
import app.items2.PosterItem
import app.items2.PosterWithTitlesItem
import app.items2.QuickLinkItem
import app.items2.RoutineSection
import app.items2.SkeletonPrivoBexTeacherItem
import app.items2.SoundSection
import app.items2.SpanItemsContainer
import app.items2.UIInProgressCourseItem
import app.items2.UIOBTopicItem
import app.items2.UITalk
import app.items2.UITeacherItem
import app.items2.UITopicItem
import app.items2.UIWrapperItem
import feeditems.WeeklyMoodMetricsItem
import app.feed4.DownloadViewHolder
import app.feed4.ItemViewHolder
import horizontal.HorizontalFeedTypes
import feed.FeedListener
import logging.Logger2 as Logger
import app.meditation.items.MeditationItemViewHolder
import app.playlist2.PlaylistEntryItem
import app.playlist2.PlaylistItem
import seeall.SeeAllItem
import app.feed.adapter2.FeedViewHolder
import app.layout.GridLayoutType
import app.layout.SizeCalculator
import app.items.PrivoBexTeacherItem
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import app.ui.viewholder.FeedItemViewHolder
import views.setMarginBottom
import views.setMarginRight
import views.setMarginStart
import app.contract.ViewThemeFactory

/**
 * Passes its constructor values up to BaseFeedAdapter; the body reads them back as displayInfo,
 * logger, feedListener, theme and viewThemeFactory, so every holder built here shares those same
 * instances.
 */
class FeedAdapter(
    displayInfo: DisplayInfo,
    logger: Logger,
    listener: FeedListener,
    theme: Theme,
    viewTheme: ViewThemeFactory
) : BaseFeedAdapter(logger, listener, theme, viewTheme, displayInfo) {
    /**
     * Each size starts as a default ItemSize and only holds real dimensions after the first
     * onCreateViewHolder call has run the guarded block, which assigns all ten size fields in one
     * pass.
     */
    private var posterSize = ItemSize()
    private var quickLinkSize = ItemSize()
    private var courseSize = ItemSize()
    private var guidedSize = ItemSize()
    /**
     * Once set to true it is never cleared in this class, so the sizes stay tied to the resources
     * and displayInfo seen on the first call, even if a later parent comes from another
     * configuration.
     */
    private var sizesComputed = false
    private var talkSize = ItemSize()
    private var posterWithTitlesSize = ItemSize()
    private var courseInProgressSize = ItemSize()
    private var teacherSize = ItemSize()
    private var topicSize = ItemSize()
    private var featureSize = ItemSize()

    /**
     * Resolves viewType through one if/else chain where the first matching constant wins; if two
     * item types ever shared a view type value, only the earlier branch would ever build holders
     * for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Read on every call, not cached, because besides feeding the size calculator it is used
        // directly as the feature card's side margins and is passed to that card's holder.
        val edgeSpace = parent.resources.getDimensionPixelSize(R.dimen.feed_side_margin)
        // Item sizes depend on the parent's resources, so they are computed once on first use.
        if (!sizesComputed) {
            // Gap between neighbouring cards; only the size calculator needs it, so it is read
            // inside the one-time block.
            val betweenSpace =
                parent.resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)
            // Guided width is reused by the daily, routine, discover and sound sections and by the
            // article, feed course and feed playlist branches, so changing this calculation
            // resizes all of those cards together.
            guidedSize = SizeCalculator.calculateWideSize(
                edgeSpace,
                displayInfo,
                betweenSpace
            )
            // Talk cards use the flat size, and only its width is applied further down.
            talkSize = SizeCalculator.calculateFlatSize(
                edgeSpace, displayInfo, betweenSpace
            )
            // In-progress course cards take both the width and the height of the medium size.
            courseInProgressSize =
                SizeCalculator.calculateMediumSize(edgeSpace, displayInfo, betweenSpace)

            teacherSize =
                SizeCalculator.calculateStandardSize(edgeSpace, displayInfo, betweenSpace)

            // Topic tiles are sized from the two-column grid layout type; this call and
            // calculateFittedSize take betweenSpace before displayInfo, the reverse of the other
            // calculator calls, so argument order must be checked when editing.
            topicSize =
                SizeCalculator.calculateSizeForMultiplier(
                    edgeSpace,
                    betweenSpace,
                    displayInfo,
                    GridLayoutType.TWO_COLUMN_GRID,
                    true
                )
            // Course and feature sizes come from identical calls, so they hold equal values; the
            // course branch below computes its own size, so this field only reaches the log line.
            courseSize = SizeCalculator.calculateFittedSize(edgeSpace, betweenSpace, displayInfo, null, null)
            featureSize = SizeCalculator.calculateFittedSize(edgeSpace, betweenSpace, displayInfo, null, null)
            // Poster and poster-with-titles use the same narrow calculation, so both poster
            // branches get identical dimensions.
            posterSize =
                SizeCalculator.calculateNarrowSize(edgeSpace, displayInfo, betweenSpace)
            posterWithTitlesSize =
                SizeCalculator.calculateNarrowSize(edgeSpace, displayInfo, betweenSpace)
            // Quick links take both dimensions from the half size.
            quickLinkSize = SizeCalculator.calculateHalfSize(edgeSpace, displayInfo, betweenSpace)
            // Set only after every size is assigned, so the log below runs once per adapter and
            // reports the guided height plus the guided, talk, topic and course values.
            sizesComputed = true
            (logger as AppLogger).log(
                TAG,
                "Height: ${guidedSize.height}; GUIDED width: ${guidedSize.width}; TALK width: ${talkSize.width}; TOPIC width: ${topicSize.width}; TOPIC height: ${topicSize.height}; COURSE width: ${courseSize.width}; COURSE height: ${courseSize.height}"
            )
        }

        // Guided items open the chain; the next six branches repeat the same inflate, resize and
        // holder steps with the same layout and size.
        return if (viewType == GuidedItem.LAYOUT_SPEC.viewType) {
            // The cast fixes which binding class the layout must generate; if the layout produced
            // another binding type, this line would throw ClassCastException.
            val guidedItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_guided
                ) as ChapterCardBinding
            // Only the width is overridden, so the card's height stays whatever the inflated
            // layout declares.
            val guidedParams = guidedItemBinding.root.layoutParams
            guidedParams.width = guidedSize.width
            // Assigning the params back goes through setLayoutParams, which requests a new layout
            // so the changed width takes effect.
            guidedItemBinding.root.layoutParams = guidedParams
            // The guided width goes into both trailing size arguments; for example, with a guided
            // width of 600 px the root becomes 600 px wide and the holder receives 600 and 600.
            ContentViewHolder(
                guidedItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (viewType == DailyFeedSection.SECTION_KEY.viewType) {
            // Daily sections render exactly like GuidedItem, with the same layout, width and
            // holder arguments.
            val guidedItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_guided
                ) as ChapterCardBinding
            val guidedParams = guidedItemBinding.root.layoutParams
            guidedParams.width = guidedSize.width
            guidedItemBinding.root.layoutParams = guidedParams
            ContentViewHolder(
                guidedItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (viewType == RoutineSection.SECTION_KEY.viewType) {
            // Routine sections reuse the guided card unchanged.
            val guidedItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_guided
                ) as ChapterCardBinding
            val guidedParams = guidedItemBinding.root.layoutParams
            guidedParams.width = guidedSize.width
            guidedItemBinding.root.layoutParams = guidedParams
            ContentViewHolder(
                guidedItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (viewType == DiscoverSection.SECTION_KEY.viewType) {
            // Discover sections reuse the guided card unchanged.
            val guidedItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_guided
                ) as ChapterCardBinding
            val guidedParams = guidedItemBinding.root.layoutParams
            guidedParams.width = guidedSize.width
            guidedItemBinding.root.layoutParams = guidedParams
            ContentViewHolder(
                guidedItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (viewType == SoundSection.SECTION_KEY.itemType()) {
            // The sound section is matched through itemType() rather than the viewType property
            // the other sections use, but it builds the same guided card.
            val guidedItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_guided
                ) as ChapterCardBinding
            val guidedParams = guidedItemBinding.root.layoutParams
            guidedParams.width = guidedSize.width
            guidedItemBinding.root.layoutParams = guidedParams
            ContentViewHolder(
                guidedItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (viewType == ArticleItem.COMPANION.viewType) {
            // Articles are shown on the guided card with the guided width.
            val guidedItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_guided
                ) as ChapterCardBinding
            val guidedParams = guidedItemBinding.root.layoutParams
            guidedParams.width = guidedSize.width
            guidedItemBinding.root.layoutParams = guidedParams
            ContentViewHolder(
                guidedItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (viewType == FeedCourseItem.COMPANION.viewType) {
            // Feed courses are shown on the guided card with the guided width.
            val guidedItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_guided
                ) as ChapterCardBinding
            val guidedParams = guidedItemBinding.root.layoutParams
            guidedParams.width = guidedSize.width
            guidedItemBinding.root.layoutParams = guidedParams
            ContentViewHolder(
                guidedItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (viewType == UIInProgressCourseItem.DEFAULTS.viewType) {
            val smallBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_course_in_progress
                ) as CardItemBaseBinding
            // Both dimensions are replaced here, unlike the guided branches, which change only the
            // width.
            val imageParams = smallBinding.root.layoutParams
            imageParams.height = courseInProgressSize.height
            imageParams.width = courseInProgressSize.width
            smallBinding.root.layoutParams = imageParams
            ItemViewHolder(smallBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == UIOBTopicItem.DEFAULTS2.itemType() || viewType == UITopicItem.DEFAULTS.viewType) {
            // Onboarding topics and plain topics share this radio-style layout and the two-column
            // topic size; either constant in the condition above selects it.
            val smallBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_topic_ob_radio
                ) as ImageOverlayBaseBinding
            val imageParams = smallBinding.root.layoutParams
            imageParams.height = topicSize.height
            imageParams.width = topicSize.width
            smallBinding.root.layoutParams = imageParams
            ItemViewHolder(smallBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == FeatureItem.COMPANION.itemType()) {
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feature
                ) as CardImageBinding
            // Feature cards take both dimensions from featureSize before the margins are added.
            val imageParams = baseBinding.root.layoutParams
            imageParams.height = featureSize.height
            imageParams.width = featureSize.width
            baseBinding.root.layoutParams = imageParams
            // Start and right margins equal the feed edge space read on this call, and the bottom
            // margin comes from the dp_10 dimension; for example, with a 16 px edge space the card
            // sits 16 px in from both sides.
            baseBinding.root.setMarginRight(edgeSpace)
            baseBinding.root.setMarginStart(edgeSpace)
            baseBinding.root.setMarginBottom(parent.resources.getDimensionPixelSize(R.dimen.dp_10))
            // This holder is the only one here that also receives the raw edge space, alongside
            // displayInfo.
            FeatureCardViewHolder(
                baseBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                displayInfo, edgeSpace
            )
        } else if (viewType == QuickLinkItem.COMPANION.itemType()) {
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_quick_link
                ) as CardBinding
            val imageParams = baseBinding.root.layoutParams
            imageParams.height = quickLinkSize.height
            imageParams.width = quickLinkSize.width
            baseBinding.root.layoutParams = imageParams
            // The quick-link holder gets height first and width second, whereas the guided and
            // talk branches pass the width twice.
            ContentViewHolder(
                baseBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                quickLinkSize.height,
                quickLinkSize.width
            )
        } else if (viewType == PosterWithTitlesItem.COMPANION2.itemType()) {
            val smallBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_poster
                ) as CardItemBinding
            // Poster branches size two views: the root gets only the width, while the inner
            // cardView gets both width and height, so the root's height stays as the layout
            // declares it.
            val imageParams = smallBinding.root.layoutParams
            val cardParams = smallBinding.cardView.layoutParams
            cardParams.height = posterWithTitlesSize.height
            imageParams.width = posterWithTitlesSize.width
            cardParams.width = posterWithTitlesSize.width
            smallBinding.root.layoutParams = imageParams
            // The card's params must be reassigned separately because changing the root's params
            // does not touch the child's.
            smallBinding.cardView.layoutParams = cardParams
            ItemViewHolder(smallBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == PosterItem.COMPANION.viewType) {
            // Same steps as the branch above but driven by posterSize; both sizes come from the
            // same narrow calculation, so the two poster kinds match.
            val smallBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_poster
                ) as CardItemBinding
            val imageParams = smallBinding.root.layoutParams
            val cardParams = smallBinding.cardView.layoutParams
            cardParams.height = posterSize.height
            imageParams.width = posterSize.width
            cardParams.width = posterSize.width
            smallBinding.root.layoutParams = imageParams
            smallBinding.cardView.layoutParams = cardParams
            ItemViewHolder(smallBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == UITalk.DEFAULTS.viewType) {
            val talkItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_talk
                ) as CircularImagesCardBinding
            // Talk cards get only a width from the flat size, and that width also goes into both
            // of the holder's size arguments.
            val talkParams = talkItemBinding.root.layoutParams
            talkParams.width = talkSize.width
            talkItemBinding.root.layoutParams = talkParams
            ContentViewHolder(
                talkItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                talkSize.width,
                talkSize.width
            )
        } else if (viewType == HorizontalFeedTypes.VIEW_TYPE) {
            // Horizontal rows keep the layout's own size; this ItemViewHolder constructor takes
            // the logger first and also receives displayInfo, unlike the five-argument form used
            // elsewhere.
            val rowBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_horizontal_feed_list
                ) as SnapScrollBinding
            ItemViewHolder(
                logger,
                rowBinding,
                feedListener,
                displayInfo,
                theme,
                viewThemeFactory
            )
        } else if (viewType == SpanItemsContainer.LAYOUT_SPEC.viewType) {
            // The span container is not resized here; its holder receives displayInfo instead.
            val rowBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_span_items_container
                ) as SpanItemsContainerBinding
            DownloadViewHolder(
                rowBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                displayInfo
            )
        } else if (viewType == CourseItem.COMPANION.viewType) {
            val smallBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_course
                ) as ImageRowBinding
            // Course cards compute a fresh size on every creation, using
            // margin_for_you_recycler_view as the edge instead of the feed side margin, and the
            // local courseSize shadows the cached field.
            val between = parent.resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)
            val edgeSpaceRv = parent.resources.getDimensionPixelSize(R.dimen.margin_for_you_recycler_view)
            val courseSize = SizeCalculator.calculateFittedSize(edgeSpaceRv, between, displayInfo, null, null)
            val params = smallBinding.root.layoutParams
            params.height = courseSize.height
            params.width = courseSize.width
            smallBinding.root.layoutParams = params
            // Side margins use the same recycler edge that fed the size calculation, and the
            // bottom margin uses dp_10, matching the feature card.
            smallBinding.root.setMarginRight(edgeSpaceRv)
            smallBinding.root.setMarginStart(edgeSpaceRv)
            smallBinding.root.setMarginBottom(parent.resources.getDimensionPixelSize(R.dimen.dp_10))
            ItemViewHolder(smallBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == UITeacherItem.DEFAULTS.viewType) {
            val smallBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_teacher
                ) as IconTextItemBinding
            // Teacher cards take both dimensions from the standard size.
            val imageParams = smallBinding.root.layoutParams
            imageParams.height = teacherSize.height
            imageParams.width = teacherSize.width
            smallBinding.root.layoutParams = imageParams
            ItemViewHolder(smallBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == HeaderItem.LAYOUT_SPEC.itemType()) {
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_for_you_header
                ) as CardContentBinding
            // Headers keep the layout's own size; the trailing false is passed unchanged to
            // DetailViewHolder.
            DetailViewHolder(
                baseBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                false
            )
        } else if (viewType == SeeAllItem.DEFAULT_PADDING.typeId()) {
            val rowBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_see_all
                ) as ImageOverlayItemBinding
            // The cast requires displayInfo to be a DeviceScreen; any other DisplayInfo
            // implementation throws ClassCastException when a see-all holder is created.
            if ((displayInfo as DeviceScreen).isTablet()) {
                // On tablets, see-all uses MeditationItemViewHolder without displayInfo, while
                // phones get a FeedViewHolder that also receives displayInfo.
                MeditationItemViewHolder(
                    rowBinding,
                    feedListener,
                    logger,
                    viewThemeFactory,
                    theme
                )
            } else {
                FeedViewHolder(
                    rowBinding,
                    feedListener,
                    logger,
                    viewThemeFactory,
                    theme,
                    displayInfo
                )
            }
        } else if (viewType == UIWrapperItem.TYPE_ID.itemType()) {
            // Skeleton collection placeholders keep the inflated layout's size.
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_skeleton_collection
                ) as ViewImageBaseBinding
            ItemViewHolder(baseBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == PlusBenefitsItem.COMPANION.viewType) {
            // Plus-benefits cards keep the inflated layout's size.
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_plus_benefits
                ) as TitleDescriptionBinding
            ItemViewHolder(baseBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == SkeletonPrivoBexTeacherItem.LAYOUT_SPEC.viewType) {
            // The skeleton teacher placeholder keeps the inflated layout's size.
            val smallBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_skeleton_single_details_teacher
                ) as ImageBinding
            ItemViewHolder(smallBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == PlaylistItem.DEFAULT_SPACING.typeId()) {
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_playlist
                ) as PlaylistBinding
            // DetailView is the import alias for MetricsViewHolder, not the DetailViewHolder used
            // for headers; it takes the logger first and also receives displayInfo.
            DetailView(
                logger,
                baseBinding,
                feedListener,
                theme,
                viewThemeFactory,
                displayInfo
            )
        } else if (viewType == PlaylistEntryItem.DEFAULT_SPACING.typeId()) {
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_playlist_entry
                ) as ContentCardBindingBase
            // Requires displayInfo to be a DeviceScreen, as in the see-all branch, or this cast
            // throws ClassCastException.
            val isTablet = (displayInfo as DeviceScreen).isTablet()
            if (isTablet) {
                ItemViewHolder(baseBinding, feedListener, logger, viewThemeFactory, theme)
            } else {
                // Phones use the six-argument constructor with an extra 0, while tablets use the
                // five-argument one.
                ItemViewHolder(baseBinding, feedListener, logger, viewThemeFactory, theme, 0)
            }
        } else if (PrivoBexTeacherItem.SPACER.typeId() == viewType) {
            // The comparison is written constant-first but matches exactly as the other branches
            // do.
            val baseBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_single_details_teacher
                ) as CircularImageBinding
            ItemViewHolder(baseBinding, feedListener, logger, viewThemeFactory, theme)
        } else if (viewType == FeedPlaylistItem.LAYOUT_SPEC.viewType) {
            val talkItemBinding =
                inflateBinding(
                    parent,
                    parent,
                    false,
                    R.layout.item_feed_playlist
                ) as FeedPlaylistCardBinding
            // Feed playlist cards borrow the guided width rather than having a size of their own,
            // and pass it twice to the holder.
            val params = talkItemBinding.root.layoutParams
            params.width = guidedSize.width
            talkItemBinding.root.layoutParams = params
            ContentViewHolder(
                talkItemBinding,
                feedListener,
                logger,
                viewThemeFactory,
                theme,
                guidedSize.width,
                guidedSize.width
            )
        } else if (FeelingCheckInItem.DEFAULTS.viewType == viewType) {
            val baseCard = inflateBinding(
                parent, parent, false, R.layout.item_daily_check_in
            ) as IconsRowBaseBinding
            // Daily check-in keeps the layout's own size; its holder receives displayInfo as the
            // last argument.
            ItemViewHolder(
                baseCard, feedListener, logger, viewThemeFactory, theme, displayInfo
            )
        } else if (WeeklyMoodMetricsItem.DEFAULTS.itemType() == viewType) {
            val baseCard = inflateBinding(
                parent, parent, false, R.layout.item_weekly_mood_metrics
            ) as CalendarWeekBinding
            // Weekly mood metrics keep the layout's own size; its holder receives displayInfo as
            // the last argument.
            ItemViewHolder(
                baseCard, feedListener, logger, viewThemeFactory, theme, displayInfo
            )
        } else {
            // Any viewType not matched above, including values no item type defines, gets the
            // layout_space layout and a FeedItemViewHolder rather than an exception.
            val baseCard = inflateBinding(
                parent, parent, false, R.layout.layout_space
            ) as TwoViewBinding
            FeedItemViewHolder(
                baseCard, feedListener, logger, viewThemeFactory, theme
            )
        }
    }


}
