/*
 * Converts a FeedTagBundle into a FeedTagItem for display. map first turns the feed's collections
 * into list items, then builds related-feed summaries, then wraps those summaries in a header. It
 * places the header first in the list and finally derives layout flags from the last collection.
 * The optional click state supplies the default index and the per-feed click times.
 */
package feed2

import app.items.AnnouncementItem
import app.imageload.collectionsToItems
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCPlanType
import app.feed.EmptyFeedItem
import app.feed.FeedSummary
import app.feed.RelatedFeedsItem
import app.feed2.FeedTagBundle
import app.state.EmptyUiState
import app.mapper.BaseMapper
import app.items2.FeedClickState
import app.wrap.StringResources
import app.feed.FeedHeaderItem
import tagfeed.FeedTagItem
import tagfeed.HeaderMedia

/**
 * Either nullable constructor value is tolerated. A null feedConfig gives a default index of 0 and
 * click times of 0L, and planType is passed through as is.
 */
class FeedMapper(
    stringResources: StringResources,
    private val feedConfig: FeedClickState?,
    private val planType: MCPlanType?,
)
    : BaseMapper<FeedTagBundle, FeedTagItem>(stringResources) {

    /**
     * The result list is the header first, then either the collection items or a single empty-feed
     * item when there are none.
     */
    override fun map(domainModel: FeedTagBundle): FeedTagItem {
        val list = mutableListOf<Any>()
        // defaultIndex falls back to 0 when there is no click state or its defaultId is null.
        domainModel.tagFeed.collections.collectionsToItems(
            stringResources,
            defaultIndex = feedConfig?.defaultId ?: 0,
            planType = planType,
            feedId = domainModel.tagFeed.id
        ).let {
            // An empty conversion result is replaced by one EmptyFeedItem, so the list below the
            // header is never empty.
            if (it.isEmpty()) {
                list.add(
                    EmptyFeedItem(
                        buttonText = stringResources
                            .getString(arrayOf(), R.string.empty_feed_button),
                        buttonDeeplink = null
                    )
                )
            } else {
                list.addAll(it)
            }
        }

        // A related feed is marked changed when its lastChangedAt time is later than its recorded
        // click time, with missing values read as 0L. For example, a feed never clicked but
        // changed at 1000 is changed, while one with neither value is not, since 0 < 0 is false.
        val relatedFeedsItem = RelatedFeedsItem(
            sessionLimit = RELATED_FEEDS_MAX_LIMIT,
            feedSummaryList =
            domainModel.tagFeed.relatedFeeds.map { tagFeed ->
                FeedSummary(
                    id = tagFeed.id,
                    title = tagFeed.title,
                    isCurrentFeed = tagFeed.id == domainModel.tagFeed.id,
                    isChangedFeed = (feedConfig?.lastClickedAtRelatedFeed?.get(tagFeed.id) ?: 0L)
                        < (tagFeed.lastChangedAt?.time ?: 0L),
                )
            },
            analyticsEventTriggered = false,
        )

        val headerItem = FeedHeaderItem(
            id = domainModel.tagFeed.id,
            backgroundImage = domainModel.tagFeed.fullWidthHalfHeightCoverImage.url,
            subtitle = domainModel.tagFeed.subtitle,
            title = domainModel.tagFeed.title,
            description = domainModel.tagFeed.description,
            filters = HeaderMedia.create(stringResources, domainModel.signedUrl.url),
            relatedFeedsItem = relatedFeedsItem,
            announcementItem = domainModel.tagFeed.announcement?.let {
                // The announcement's description becomes the button title.
                AnnouncementItem(
                    title = it.title,
                    subtitle = it.subtitle,
                    buttonTitle = it.description,
                    deeplink = it.deeplink
                )
            },
        )
        // The header is inserted at index 0 after the items are added, so it always leads the
        // list.
        list.add(0, headerItem)
        // This is null when there are no collections. Then the long description is null, the pager
        // flag is false, the collection name is shown, and the id is "".
        val lastCollection = domainModel.tagFeed.collections.getOrNull(
            domainModel.tagFeed.collections.size - 1
        )
        // hasHeader is true only when the header title is non-empty. displayCollectionName is
        // false only for exactly one GRID_2 collection; two GRID_2 collections still show names.
        return FeedTagItem(
            id = domainModel.tagFeed.id,
            title = domainModel.tagFeed.title,
            subtitle = "",
            description = domainModel.tagFeed.description,
            hasHeader = headerItem.title.isNotEmpty(),
            headerItem = headerItem,
            items = list,
            textLongDescription = lastCollection?.page,
            showPagerOnTheRight = lastCollection?.layout?.let { !with(MCCollectionLayout) { it.isHorizontalScroll() } } ?: false,
            displayCollectionName = domainModel.tagFeed.collections.size > 1 ||
                    lastCollection?.layout != MCCollectionLayout.GRID_2,
            lastCollectionId = lastCollection?.id ?: ""
        )
    }
    /**
     * Each call returns a new default EmptyUiState.
     */
    override fun emptyState(): EmptyUiState = EmptyUiState()

    companion object {
        // Passed as sessionLimit to the related feeds item.
        private const val RELATED_FEEDS_MAX_LIMIT = 5
    }
}
