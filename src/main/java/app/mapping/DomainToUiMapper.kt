/*
 * Turns domain bundle and tag-feed models into lists of UI items for a screen, with the mapping
 * picked by the constructor used. Each constructor fixes `mode` and loads `extra` and `aux` with
 * the inputs that mode needs, and `map` casts them back by mode. The three bundle modes share one
 * layout: a header item, an optional producer header, a divider, the items built from each
 * collection in order, and a closing divider. Mode 3 also uses `aux` as scratch space during
 * `map`, keeping the first early card item and attaching it to the header.
 */
package app.mapping

import app.imageload.buildCollectionItems
import app.imageload.collectionsToItems
import app.imageload.producerToHeader
import app.items2.BaseCollectionItem
import app.items2.BundleMapperParams
import app.items2.FeedClickState
import app.items2.TagFeedModel
import app.playlist2.PlaylistHeader
import app.playlist2.PlaylistItem
import app.podcast2.PodcastHeaderItem
import app.podcast2.PodcastSummary
import app.wrap.StringResources
import app.mapper.BaseMapper
import bundlemodel.BundleHeader
import com.bumptech.glide.d_2
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCTagAccess
import com.daltetia.android.domain.usecase.common.MCTagFeed
import content.model.ShareType
import display.DisplayInfo
import display.isTablet
import feed.DividerItemModel
import app.state.EmptyUiState
import app.feed.FeedItem
import sections.CollectionHeaderItem as MutableCollectionHeaderModel
import logging.Logger2
import content.ContentSource
import java.util.Locale

private const val TAG = "DomainToUiMapper"

class DomainToUiMapper : BaseMapper<Any, Any> {
    /**
     * Chooses the branch of `map`. Only the four constructors set it, to a value from 0 to 3.
     */
    val mode: Int
    /**
     * Passed to every item builder so items can reflect the user's plan. It may be null in every
     * mode.
     */
    val planType: MCPlanType?

    // Mode 0: FeedClickState?, mode 1: BundleMapperParams?, mode 2: podcast collection id, mode 3: DisplayInfo
    val extra: Any?

    // Mode 0: Logger2, modes 1 and 2: DisplayInfo, mode 3: first collection item within the first page
    var aux: Any? = null

    /**
     * Tag-feed mapper (mode 0): `map` must receive an `MCTagFeed`. The logger is kept in `aux` and
     * used once per call.
     */
    constructor(stringResources: StringResources,
                feedClickState: FeedClickState?,
                logger: Logger2,
                planType: MCPlanType?) : super(stringResources) {
        mode = 0
        this.extra = feedClickState
        this.aux = logger
        this.planType = planType
    }

    /**
     * Playlist-style bundle mapper (mode 1): `map` must receive an `MCBundle`. The display info
     * picks the tablet banner.
     */
    constructor(
        stringResources: StringResources,
        planType: MCPlanType?,
        bundleMapperParams: BundleMapperParams?,
        deviceInfo: DisplayInfo
    ) : super(stringResources) {
        mode = 1
        this.planType = planType
        this.extra = bundleMapperParams
        this.aux = deviceInfo
    }

    /**
     * Podcast bundle mapper (mode 2): `extId` becomes the header's collection metadata, or an
     * empty id when null.
     */
    constructor(stringResources: StringResources, planType: MCPlanType?, extId: String?, deviceInfo: DisplayInfo)
            : super(stringResources) {
        mode = 2
        this.planType = planType
        this.extra = extId
        this.aux = deviceInfo
    }

    /**
     * Generic bundle mapper (mode 3). Display info goes in `extra`, not `aux`, because `map`
     * reuses `aux` as scratch space in this mode.
     */
    constructor(stringResources: StringResources, planType: MCPlanType?, deviceInfo: DisplayInfo)
            : super(stringResources) {
        mode = 3
        this.planType = planType
        this.extra = deviceInfo
    }

    /**
     * Passed to `BaseMapper` as the state for when there is nothing to map.
     */
    override fun emptyState() = EmptyUiState()

    /**
     * Returns a different UI type for each mode: `TagFeedModel`, `PlaylistHeader`,
     * `PodcastSummary` or `BundleHeader`. Each branch uses an unchecked cast on `domainModel`, so
     * the wrong input type throws `ClassCastException`.
     */
    override fun map(domainModel: Any): Any {
        return when(mode) {
            0 -> {
                val model = domainModel as MCTagFeed
                val tagId = model.id
                val tagFeedModel = TagFeedModel(
                    id = tagId,
                    title = model.title,
                    description = model.description,
                    items = emptyList(),
                )
                val featuredContent: MutableList<Any> = ArrayList()
                (aux as Logger2).log(TAG, "getModel-TagFeed collections size: ${model.collections.size}")
                // Every collection of the tag is flattened into one list. A missing click state or
                // default id falls back to 0, and the tag id is passed as the feed id.
                featuredContent.addAll(model.collections.collectionsToItems(
                    stringResources, null,
                    (extra as FeedClickState?)?.defaultId ?: 0, planType,
                    model.id
                ))
                // The model is built with an empty list and filled afterwards, so `items` must
                // stay a mutable property of `TagFeedModel`.
                tagFeedModel.items = featuredContent

                return  tagFeedModel
            }
            1 -> {
                val st = stringResources
                val model = domainModel as MCBundle
                // Setup params & header
                val allPlaylistItems = mutableListOf<Any>()
                // Gathers the singles from every collection of the bundle; any other item types
                // are left out of the totals.
                val allSingles = model.results.flatMap { it.results.items.filterIsInstance<MCSingle>() }
                // Total duration is the sum over every variant of every single. For example,
                // singles with variant durations 3+4 and 5 give 12.
                val duration = allSingles.sumOf { single -> single.variants.sumOf { it.duration } }
                // The summed duration is passed to `d_2.Z0` with the string resources. Its result
                // is the first argument of the subtitle.
                val durationFormatted = d_2.Z0(duration, st)
                // Counts variants, not singles: two singles with 3 and 1 variants give 4.
                val episodesCount = allSingles.sumOf { it.variants.size }

                val subtitle =
                    st.getFormattedString(
                        arrayOf(durationFormatted, episodesCount.toString()),
                        R.string.playlist_label
                    )
                // Tablets get the square cover image as the header background. Other devices get
                // the regular cover.
                val banner = if ((aux as DisplayInfo).isTablet)
                    model.coverImageSquare else model.coverImage
                // Both LOCKED and EXPIRED access count as locked. Any other access state leaves
                // the header unlocked.
                val isLocked = model.userData.locked in listOf(
                    MCTagAccess.LOCKED,
                    MCTagAccess.EXPIRED
                )
                val bundleParams = extra as BundleMapperParams?

                val header = MutableCollectionHeaderModel(id = model.id).apply {
                    description = model.description
                    title = model.title
                    this.subtitle = subtitle
                    buttonText = st.getFormattedString(arrayOf(), R.string.play)

                    backgroundImage = banner.url

                    playlistExpanded = true

                    this.upgradeTarget = model.userData.upgradeTo
                    this.locked = isLocked
                    // The collection id from the params wins. When there are no params or the id
                    // is null, the bundle id is used.
                    this.collectionMetadata = CollectionMetadata(bundleParams?.collectionId ?: model.id)
                    this.shareText = st.getFormattedString(
                        arrayOf("PLAYLIST".lowercase(Locale.getDefault())),
                        R.string.share_title_stub
                    )
                    this.children = model.tags
                    this.isFeatured = model.userData.isFavourite

                    typeName = model.type.name
                    shareType = ShareType.BUNDLE

                    // Without params the header stays visible.
                    isVisible = bundleParams?.isOfflineFeatureEnabled ?: true
                }
                allPlaylistItems.add(header)
                val producer = model.curator
                val producerName: String = producer.fullName

                // A curator with a name adds a producer header and a small divider. With no name
                // only a full divider is added, and the collection items are built in full view
                // instead.
                if (producerName.isNotEmpty()) {
                    allPlaylistItems += producerToHeader(producer, st)
                    allPlaylistItems += DividerItemModel(showSmall = true)
                } else {
                    allPlaylistItems += DividerItemModel()
                }
                // The index of each collection is passed on, so the built items know where they
                // sit in the bundle.
                model.results.forEachIndexed { index, dmColl ->
                    val collectionItems =
                        buildCollectionItems(
                            dmColl,
                            stringResources = st,
                            contentSource = ContentSource.BUNDLE,
                            index = index,
                            isFullView =  producerName.isEmpty(),
                            planType = planType,
                            feedId = model.id
                        )
                    // Only playlist items get the bundle caption, title, logo and id. Other built
                    // items are added unchanged. The logo here is always the regular cover, even
                    // on tablets.
                    collectionItems
                        .filterIsInstance<PlaylistItem>()
                        .forEach {
                            it.customCaption = producerName
                            it.title2 = model.title
                            it.logo = model.coverImage.url
                            it.playlistId = model.id
                        }
                    allPlaylistItems.addAll(collectionItems)
                }
                // A trailing divider closes the list after the last collection, including when
                // there are no results.
                allPlaylistItems += DividerItemModel()

                PlaylistHeader(
                    image = model.coverImage.url,
                    mainCategory = producerName,
                    title = model.title,
                    items = allPlaylistItems,
                    id = model.id
                )
            }
            2 -> {
                val st = stringResources
                val model = domainModel as MCBundle

                // Setup params & header
                val allPodcastItems = mutableListOf<Any>()
                // Counts singles, not variants as mode 1 does. So two singles with 3 and 1
                // variants show 2 episodes here.
                val allInfoItems = model.results.flatMap { it.results.items.filterIsInstance<MCSingle>() }

                val episodesCountStub = st.getFormattedString(arrayOf(allInfoItems.size.toString()), R.string.episodes_stub)

                val banner = if ((aux as DisplayInfo).isTablet) model.coverImageSquare else model.coverImage
                val isLocked = model.userData.locked in listOf(MCTagAccess.LOCKED, MCTagAccess.EXPIRED)
                // The header logo is the first web link, or null when the bundle has none.
                val header = PodcastHeaderItem(
                    id = model.id,
                    image = banner.url,
                    subtitle = episodesCountStub,
                    subtitle2 = model.title,
                    description = model.description,
                    logo = model.webLink.getOrNull(0),
                    isLocked = isLocked,
                    shareText = st.getFormattedString(
                        arrayOf("PODCAST".lowercase(Locale.getDefault())),
                        R.string.share_title_stub
                    ),
                    upgradeTarget = model.userData.upgradeTo,
                    metadata = CollectionMetadata((extra as String?) ?: ""),
                    isFeatured = model.userData.isFavourite,
                    tags = model.tags
                )
                allPodcastItems.add(header)
                val producer = model.curator
                val producerName: String = producer.fullName

                if (producerName.isNotEmpty()) {
                    allPodcastItems += producerToHeader(producer, st)
                    allPodcastItems += DividerItemModel(showSmall = true)
                } else {
                    allPodcastItems += DividerItemModel()
                }
                // Collection items are built with a podcast flag that is true only for
                // `MCBundleType.PODCAST` bundles. These items get no playlist post-processing.
                model.results.forEachIndexed { dmCollIndex, dmColl ->
                    allPodcastItems.addAll(buildCollectionItems(
                        collection = dmColl,
                        stringResources = st,
                        isPodcast = model.type == MCBundleType.PODCAST,
                        contentSource = ContentSource.BUNDLE,
                        index = dmCollIndex,
                        isFullView = producerName.isEmpty(),
                        planType = planType,
                        feedId = model.id,
                    ))
                }
                allPodcastItems += DividerItemModel()
                PodcastSummary(
                    image = model.coverImage.url,
                    mainCategory = producerName,
                    title = model.title,
                    items = allPodcastItems,
                    id = model.id,
                )
            }
            else -> {
                val st = stringResources
                // This branch also takes any mode other than 0 to 2, but the constructors only
                // ever set mode 3.
                val model = domainModel as MCBundle
                // Setup params & header
                var producerName: String
                val allPlaylistItems = mutableListOf<Any>()
                // Clears the first-page item left by an earlier call. Without this, the first
                // collection item from a previous bundle could end up linked to this header.
                aux = null
                val banner = when((extra as DisplayInfo).isTablet){
                    true -> model.coverImageSquare
                    else -> model.coverImage
                }

               // The share title uses the bundle type name in lower case, where modes 1 and 2 use
               // a fixed word.
               val shareTitle = stringResources.getFormattedString(arrayOf(model.type.name.lowercase(
                    Locale.getDefault())), R.string.share_title_stub)
              // This header sets no subtitle, lock state, metadata or visibility, unlike mode 1.
              // It uses the play-next label for its button.
              val header = MutableCollectionHeaderModel(id = model.id).apply {
                    description = model.description
                    title = model.title
                    buttonText = stringResources.getFormattedString(arrayOf(), R.string.play_next)
                    backgroundImage = banner.url
                    playlistExpanded = true
                    shareType = ShareType.BUNDLE
                    shareText = shareTitle
                    typeName = model.type.name
                }
                allPlaylistItems.add(header)
                val producer = model.curator
                producerName = producer.fullName

                if (producerName.isNotEmpty()) {
                    allPlaylistItems += producerToHeader(producer, st)
                    allPlaylistItems += DividerItemModel(showSmall = true)
                } else {
                    allPlaylistItems += DividerItemModel()
                }
                model.results.forEachIndexed { index, dmColl ->
                    val collectionItems =
                        buildCollectionItems(
                            dmColl,
                            stringResources = st,
                            contentSource = ContentSource.BUNDLE,
                            index = index,
                            isFullView = producerName.isEmpty(),
                            planType = planType,
                            feedId = model.id
                        )
                    collectionItems
                        .filterIsInstance<PlaylistItem>()
                        .forEach {
                            it.customCaption = producerName
                            it.title2 = model.title
                            // Unlike mode 1, the logo follows the device banner, so tablets get
                            // the square cover.
                            it.logo = banner.url
                            it.playlistId = model.id
                        }

                    // Scans card items in the order they were built across all collections. `aux`
                    // keeps the first card whose own index is at most `FIRST_PAGE_LIMIT`; later
                    // matches are ignored once it is set. For example, card indices 120, 40, 7
                    // keep the card with index 40.
                    val cardItems = collectionItems.filterIsInstance<BaseCollectionItem>()
                    cardItems.forEach {
                        val firstPageCollectionItem = aux as FeedItem?
                        if (firstPageCollectionItem ==  null && it.index <= FIRST_PAGE_LIMIT.toInt()) {
                            aux = it
                        }
                    }
                    allPlaylistItems.addAll(collectionItems)
                }

                allPlaylistItems += DividerItemModel()

                // Null when no card in the whole bundle had an index within the limit.
                header.linkedItem = aux as FeedItem?

                BundleHeader(
                    image = model.coverImage.url,
                    mainCategory = producerName,
                    title = model.title,
                    items = allPlaylistItems,
                    id = model.id,
                 )
            }
        }
    }

    companion object {
        /**
         * Inclusive upper bound on a card's index for it to count as a first-page item in mode 3.
         * It is converted to `Int` before the comparison.
         */
        private const val FIRST_PAGE_LIMIT = 95L
    }
}
