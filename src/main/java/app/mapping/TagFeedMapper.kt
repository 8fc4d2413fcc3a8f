/*
 * Converts one tag feed into a feed section: a header item first, then either the feed's converted
 * collections or a single empty-feed placeholder. The feed options control that output. The
 * clicked flag blanks the header text and switches the placeholder to the no-results strings, and
 * readOnly hides the placeholder's button and picks the offline description. Paging, horizontal
 * scrolling and padding are taken from the feed's last collection.
 */
package app.mapping

import app.feed.EmptyFeedItem
import app.feed.FeedHeaderItem
import app.feed.FeedSection
import app.feed.FeedSummary
import app.feed.RelatedFeedsItem
import app.imageload.collectionsToItems
import app.items.AnnouncementItem
import app.items2.FeedClickState
import app.mapper.BaseMapper
import app.state.EmptyUiState
import app.wrap.StringResources
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCTagFeed
import java.util.ArrayList

/**
 * Both feedOptions and planType may be null; every option read below has a default for that case.
 */
class TagFeedMapper(
    stringResources: StringResources,
    private val feedOptions: FeedClickState?,
    private val planType: MCPlanType?
) : BaseMapper<MCTagFeed, FeedSection>(stringResources) {

    override fun emptyState(): EmptyUiState = EmptyUiState()

    override fun map(domainModel: MCTagFeed): FeedSection {
        val items = ArrayList<Any>()
        // When no options are given, the default index is 0.
        val collectionItems = domainModel.collections.collectionsToItems(
            stringResources,
            defaultIndex = feedOptions?.defaultId ?: 0,
            planType = planType,
            feedId = domainModel.id
        )
        // Only an empty conversion result gets the placeholder, so the list always holds at least
        // the header plus one item.
        if (collectionItems.isEmpty()) {
            // Placeholder shown when the feed has no collections
            val readOnly = feedOptions?.readOnly ?: false
            val buttonText = stringResources.getFormattedString(resId = R.string.empty_feed_button)
            items.add(
                EmptyFeedItem(
                    buttonText = if (!readOnly) buttonText else null,
                    descriptionRes = when {
                        // Clicked takes precedence over readOnly. When neither is set, no
                        // description is given, and no title is given unless clicked.
                        feedOptions?.clicked == true -> R.string.no_search_results_desc
                        feedOptions?.readOnly == true -> R.string.offline_library_no_content
                        else -> null
                    },
                    titleRes = if (feedOptions?.clicked == true) R.string.no_search_results_title else null,
                    showDivider = readOnly
                )
            )
        } else {
            items.addAll(collectionItems)
        }
        // When clicked is true, the image and text fields are blanked, so hasBadge below is false.
        val headerItem = FeedHeaderItem(
            id = domainModel.id,
            backgroundImage = if (feedOptions?.clicked == true) ""
            else domainModel.fullWidthHalfHeightCoverImage.url,
            logoImage = null,
            title = if (feedOptions?.clicked == true) ""
            else domainModel.title,
            subtitle = if (feedOptions?.clicked == true) ""
            else domainModel.subtitle,
            description = if (feedOptions?.clicked == true) ""
            else domainModel.description,
            announcement = domainModel.announcement?.let {
                // The announcement is copied only when the feed has one; otherwise it stays null.
                AnnouncementItem(
                    title = it.title,
                    subtitle = it.subtitle,
                    deeplink = it.deeplink,
                    description = it.description
                )
            },
            relatedFeedItem = RelatedFeedsItem(
                id = 1,
                showHeader = feedOptions?.enabled ?: false,
                tabs = domainModel.relatedFeeds.map {
                    // The tab for the current feed is marked. A tab is expanded when the feed
                    // changed after its last recorded click, and a missing click or change time
                    // counts as 0. For example, a click at 100 and a change at 200 expands the
                    // tab, while both missing gives 0 < 0, which is false.
                    FeedSummary(
                        id = it.id,
                        title = it.title,
                        marked = it.id == domainModel.id,
                        expanded = ((feedOptions?.lastClickedAtRelatedFeed?.get(it.id) as Long?
                            ?: 0L) < (it.lastChangedAt?.time ?: 0L))
                    )
                }
            ),
            extraCount = feedOptions?.extraCount,
            displayMode = if (feedOptions?.clicked == true) R.dimen.space_0x else feedOptions?.limit,
            badge = if (feedOptions?.clicked == true) 0 else null,
            source = CollectionMetadata(id = "", feedId = domainModel.id)
        )
        // Inserting at index 0 puts the header before the placeholder or the collections.
        items.add(0, headerItem)
        // With no collections, page is null, horizontal scrolling is false and source is empty.
        // Padding is then needed, because a null layout is not GRID_2; only a single GRID_2
        // collection turns padding off.
        val lastCollection = domainModel.collections.lastOrNull()
        return FeedSection(
            id = domainModel.id,
            title = domainModel.title,
            subtitle = "",
            description = domainModel.description,
            hasBadge = headerItem.backgroundImage.isNotEmpty(),
            headerItem = headerItem,
            items = items,
            page = lastCollection?.page,
            canScrollHorizontally = lastCollection?.layout?.let { !with(MCCollectionLayout) { it.isHorizontalScroll() } } ?: false,
            source = lastCollection?.id ?: "",
            isPaddingNeeded = domainModel.collections.size > 1 || lastCollection?.layout != MCCollectionLayout.GRID_2
        )
    }
}
