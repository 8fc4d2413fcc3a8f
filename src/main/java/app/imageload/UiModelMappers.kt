package app.imageload

import android.text.SpannableString
import app.feed.FeedItem
import app.items.AnnouncementItem
import app.items.PrivoBexTeacherItem
import app.items2.ArticleItem
import app.items2.FeatureItem
import app.items2.ContentType
import app.items2.FeedCourseItem
import app.items2.FeedPlaylistItem
import app.items2.PosterItem
import app.items2.PosterWithTitlesItem
import app.items2.QuickLinkItem
import app.items2.UITalk
import app.items2.UITeacherItem
import app.items2.UITopicItem
import app.model3.Category
import app.model3.CollectionSummary
import app.model3.MediaType
import app.model3.Playback
import app.model3.PlayerOptions
import app.model3.Program
import app.model3.Quote
import app.model3.SingleMedia
import app.wrap.StringResources
import app.wrap.ContextHolder
import com.daltetia.android.domain.usecase.common.MCBaseResult
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCCollectionLayout.Companion.isHorizontalScroll
import com.daltetia.android.domain.usecase.common.MCCollectionLayout.Companion.isSeeAllLayout
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCFeature
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCPoster
import com.daltetia.android.domain.usecase.common.MCProducer
import com.daltetia.android.domain.usecase.common.MCQuickLink
import com.daltetia.android.domain.usecase.common.MCSingleType
import com.daltetia.android.domain.usecase.common.MCTopic
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import com.daltetia.android.domain.usecase.common.MCMediaType
import com.daltetia.android.domain.usecase.common.MCPlayerAction
import com.daltetia.android.domain.usecase.common.MCSingle
import content.ContentSource
import content.SeeAllItem
import horizontal.HorizontalFeedTypes
import app.items2.HeaderItem

/**
 * The playable form of [single]: one [Program] per variant, its chapters as [SingleMedia], with
 * the single's quote and user state. [feedId], when given, is the feed,
 * bundle or challenge the single was opened from; it replaces the metadata's own.
 */
fun singleToPlayback(
    single: MCSingle,
    source: ContentSource,
    metadata: CollectionMetadata,
    feedId: String? = null
): Playback {
    val userData = single.userData
    val author = single.owner.fullName
    val variants = single.variants.map { variant ->
        val chapters = variant.chapters.map { media ->
            // As their readers take them: startMs is the chapter's length in ms (seek
            // bar, clock, positions), endMs the same length in seconds (played percent, analytics).
            SingleMedia(
                id = media.id,
                startMs = media.durationInSec * 1000L,
                endMs = media.durationInSec.toLong(),
                url = media.source.url,
                type = if (media.type == MCMediaType.VIDEO) MediaType.VIDEO else MediaType.AUDIO,
                initialFrame = media.initialFrame.url,
                label = media.chapterLabel,
                rating = single.ratings.average?.toFloat() ?: 0f,
                background = media.backgroundFullWidthImage.url,
                cardImage = single.mediumCellImage.url,
                preview = null,
                locked = userData.locked,
                completed = userData.lastPlayedPercent >= 100,
                variantTitle = variant.label,
                variantAuthor = author,
                speed = 1f,
                transcriptUrl = media.transcript.url,
                skipOnReplay = media.skipOnReplay,
            )
        }
        Program(
            programId = variant.id,
            title = single.title,
            author = author,
            chapters = chapters,
            playerOptions = PlayerOptions(
                variant.playerOptions.actions.filter { it != MCPlayerAction.UNKNOWN }.map { Category.valueOf(it.name) }
            ),
            label = variant.label,
            description = variant.description,
            coverImage = single.fullCoverImage.url,
            durationMs = chapters.sumOf { it.endMs }, // seconds, as its readers take it
        )
    }
    return Playback(
        variants = variants,
        quote = single.quote?.let {
            Quote(it.id, it.text, it.attribution, single.fullCoverImage.url, it.sharePreview.url)
        },
        isFavourite = userData.isFavourite,
        singleId = single.id,
        singleType = single.singleType.name,
        locked = userData.locked,
        isAlreadyPlayed = userData.lastPlayedAt != null,
        metadata = CollectionSummary(
            teacher = author,
            singleTags = single.tags,
            singleSource = source,
            collectionMetadata = CollectionMetadata(
                metadata.id, metadata.title, metadata.index, metadata.itemIndex, metadata.skipModal,
                feedId ?: metadata.feedId
            ),
            title = single.title,
            subtitle = single.label,
        ),
        upgradeTo = userData.upgradeTo,
    )
}

/**
 * The rows of several collections one after another, each as [buildCollectionItems] gives it;
 * the first collection takes position [defaultIndex] and the next ones count on from it.
 */
fun List<MCCollection>.collectionsToItems(
    stringResources: StringResources,
    contentSource: ContentSource? = null,
    defaultIndex: Int = 0,
    planType: MCPlanType?,
    feedId: String? = null
): List<Any> = flatMapIndexed { i, collection ->
    buildCollectionItems(collection, stringResources, contentSource, defaultIndex + i, planType, feedId)
}

/**
 * One collection as rows: its title row (left out when [isFullView] is false, where the screen
 * shows its own header above), whose tap opens the collection's more button link, then its content. A horizontal layout puts the content in one
 * scrolling row; a list layout, and a podcast's episodes, give one list row per entry; any other
 * layout gives the cards themselves. [index] is the collection's position on the screen. The
 * scrolling row holds the cards of the app.feed item base; topic and teacher cards (feed.FeedItem)
 * are left out of it.
 */
fun buildCollectionItems(
    collection: MCCollection,
    stringResources: StringResources,
    contentSource: ContentSource? = null,
    index: Int = 0,
    planType: MCPlanType?,
    feedId: String? = null,
    isFullView: Boolean = true,
    isPodcast: Boolean = false
): List<Any> {
    val layout = collection.layout
    val metadata = CollectionMetadata(collection.id, collection.title, index, 0, collection.skipModal, feedId)
    val items = ArrayList<Any>()
    if (isFullView) {
        items.add(
            HeaderItem(
                collection.id, collection.title, collection.subtitle.ifEmpty { null }, collection.description.ifEmpty { null },
                collectionMetadata = metadata, deeplink = collection.button?.link ?: "", tag = collection.button?.title
            )
        )
    }
    val source = contentSource ?: ContentSource.SINGLE
    when {
        isPodcast || layout.isSeeAllLayout() ->
            items.addAll(seeAllItems(collection, metadata, source, planType))
        layout.isHorizontalScroll() -> items.add(
            HorizontalFeedTypes(
                collection.id,
                resultItems(collection, metadata, source, stringResources, planType).filterIsInstance<FeedItem>(),
                layout == MCCollectionLayout.SNAP_SCROLL,
                layout == MCCollectionLayout.IN_PROGRESS
            ).apply { showAll = collection.button != null }
        )
        else -> items.addAll(resultItems(collection, metadata, source, stringResources, planType))
    }
    return items
}

/** Every single of [collection] as a full-width list row, as its "see all" screen lists them. */
fun collectionToSeeAllItems(collection: MCCollection, stringResources: StringResources, planType: MCPlanType?): List<Any> =
    seeAllItems(
        collection, CollectionMetadata(collection.id, collection.title, 0, 0, collection.skipModal), ContentSource.SINGLE,
        planType
    )

/**
 * The card of one single: an article opens its page; any other single carries its playback.
 * [feedId] is the feed, bundle or challenge it was opened from.
 */
fun singleToCollectionItem(
    single: MCSingle,
    metadata: CollectionMetadata,
    layout: MCCollectionLayout,
    stringResources: StringResources,
    planType: MCPlanType?,
    feedId: String? = null
): Any {
    val userData = single.userData
    val highlighted = layout == MCCollectionLayout.IN_PROGRESS && userData.lastPlayedPercent in 1..99
    return if (single.singleType == MCSingleType.ARTICLE) {
        ArticleItem(
            single.id, single.mediumCellImage.url, single.title, single.label ?: "", metadata.itemIndex, false,
            single.owner.fullName, userData.locked, metadata, single.singleType.name, single.deeplink, single.isNew,
            single.isNew, userData.upgradeTo, highlighted, single.shortLabel, single.webLink, single.tags
        )
    } else {
        UITalk(
            single.id, single.mediumCellImage.url, single.title, single.label ?: "", metadata.itemIndex, false,
            single.owner.fullName, userData.locked, metadata, single.singleType.name, single.deeplink, single.isNew,
            ArrayList(single.contributors.map { it.producer.smallSquareAvatar.url }),
            singleToPlayback(single, ContentSource.SINGLE, metadata, feedId),
            userData.upgradeTo == MCUpgradeTo.PLUS && planType != MCPlanType.PLUS, userData.upgradeTo, highlighted,
            single.description,
            single.tags
        )
    }
}

/** The producer heading a bundle: name, blurb, avatar and the producer's announcement. */
fun producerToHeader(producer: MCProducer, stringResources: StringResources): PrivoBexTeacherItem =
    PrivoBexTeacherItem(
        producer.id, producer.feedId, SpannableString(producer.fullName), producer.blurb, producer.mediumAvatar.url,
        announcement = producer.announcement?.let { AnnouncementItem(it.title, it.subtitle, it.deeplink, it.description) }
    )

/**
 * A page of [col] as list rows, for a collection fetched page by page: its rows as
 * [buildCollectionItems] gives them without the header, the first at position [skip], at most
 * [limit] of them (0: all).
 */
fun buildCollectionItems(
    col: MCCollection,
    stringResources: StringResources,
    source: ContentSource?,
    skip: Int,
    limit: Int,
    planType: MCPlanType?
): List<Any> {
    val metadata = CollectionMetadata(col.id, col.title, 0, skip, col.skipModal)
    val items = resultItems(col, metadata, source ?: ContentSource.SINGLE, stringResources, planType, skip)
    return if (limit > 0) items.take(limit) else items
}

/**
 * The list entry of one result of a collection (null for a kind that has none); the app.feed
 * entries only, as a wrapper holds them.
 */
fun toCollectionItem(
    model: MCBaseResult,
    metadata: CollectionMetadata,
    layout: MCCollectionLayout,
    stringResources: StringResources,
    singleSource: ContentSource,
    planType: MCPlanType?,
): feed.FeedItem? = resultItem(model, metadata, layout, singleSource, stringResources, planType, metadata.itemIndex) as? feed.FeedItem

private fun resultItems(
    collection: MCCollection,
    metadata: CollectionMetadata,
    source: ContentSource,
    stringResources: StringResources,
    planType: MCPlanType?,
    first: Int = 0
): List<Any> = collection.results.items.mapIndexedNotNull { i, result ->
    val itemMetadata = CollectionMetadata(metadata.id, metadata.title, metadata.index, first + i, metadata.skipModal, metadata.feedId)
    resultItem(result, itemMetadata, collection.layout, source, stringResources, planType, first + i)
}

private fun resultItem(
    result: MCBaseResult,
    itemMetadata: CollectionMetadata,
    layout: MCCollectionLayout,
    source: ContentSource,
    stringResources: StringResources,
    planType: MCPlanType?,
    i: Int
): Any? {
    return when (result) {
        is MCSingle -> singleToCollectionItem(result, itemMetadata, layout, stringResources, planType, itemMetadata.feedId)
        is MCCourse -> FeedCourseItem(
            result.id, result.cardImage.url, result.title, result.label ?: "", i, result.owner.fullName,
            result.userData.locked, itemMetadata, ContentType.COURSE.name, "", result.isNew, result.userData.upgradeTo,
            result.userData.completedPercent in 1..99, result.previewText, emptyList()
        )
        is MCBundle -> FeedPlaylistItem(result.id, result.cellImage.url, result.title, result.label ?: "", false, result.deepLink)
        is MCPoster -> if (result.showTitles) {
            PosterWithTitlesItem(itemMetadata, result.id, result.posterImage.url, result.deepLink, result.title, result.subtitle)
        } else {
            PosterItem(result.id, result.posterImage.url, result.deepLink, itemMetadata, result.title)
        }
        is MCFeature -> FeatureItem(
            result.id, result.coverImage.url, result.title, result.deepLink, itemMetadata, result.heightRatio, false,
            result.coverImage.aspect
        )
        is MCQuickLink -> QuickLinkItem(itemMetadata, result.id, result.title, result.deeplink, result.subtitle, result.icon)
        is MCTopic -> UITopicItem(
            itemMetadata, result.id, result.title, result.color, result.subTitle, result.halfWidthCardImage.url,
            result.inlineTitle, result.deepLink
        )
        is MCProducer -> UITeacherItem(
            itemMetadata, result.id, result.mediumCellImage.url, result.fullName, result.feedId, result.deeplink
        )
        else -> null
    }
}

/**
 * The bundle's producer as its page heads the teachers with: name, blurb and avatar. The row looks
 * the same in every size and spacing.
 */
fun MCProducer.toDetailHeader(
    stringResources: StringResources,
    colors: ContextHolder,
    isCompact: Boolean,
    skipSpacers: Boolean
): PrivoBexTeacherItem = PrivoBexTeacherItem(id, feedId, SpannableString(fullName), blurb, mediumAvatar.url)

/** Whether a locked item is locked to a basics subscriber: one that only the Plus plan opens. */
fun isBasicsLocked(planType: MCPlanType?, locked: Boolean): Boolean = locked && planType == MCPlanType.BASICS

/**
 * A contributor's row on a course's page: name, blurb and avatar; the last contributor's row is
 * highlighted as the end of the list. The row looks the same for an interviewer.
 */
fun MCProducer.producerToDetailHeader(
    stringResources: StringResources,
    colors: ContextHolder,
    isInterview: Boolean,
    isLast: Boolean
): PrivoBexTeacherItem = PrivoBexTeacherItem(id, feedId, SpannableString(fullName), blurb, mediumAvatar.url, highlighted = isLast)

private fun seeAllItems(
    collection: MCCollection,
    metadata: CollectionMetadata,
    source: ContentSource,
    planType: MCPlanType?
): List<Any> = collection.results.items.filterIsInstance<MCSingle>().mapIndexed { i, single ->
    val itemMetadata = CollectionMetadata(metadata.id, metadata.title, metadata.index, i, metadata.skipModal, metadata.feedId)
    SeeAllItem(
        id = single.id, image = single.mediumCellImage.url, title = single.title, duration = single.label ?: "",
        index = i, selected = false, author = single.owner.fullName, fresh = single.userData.locked,
        collectionMetadata = itemMetadata, type = single.singleType.name,
        playback = singleToPlayback(single, source, itemMetadata), deeplink = single.deeplink, isNew = single.isNew,
        upgradeTo = single.userData.upgradeTo, showBadge = single.userData.upgradeTo == MCUpgradeTo.PLUS && planType != MCPlanType.PLUS,
        subtitle = single.shortLabel, webLink = single.webLink, tags = single.tags,
        variantLabel = single.variants.firstOrNull()?.label ?: "", subtitle2 = single.description
    )
}
