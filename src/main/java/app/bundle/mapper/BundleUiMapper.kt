/*
 * Turns a bundle domain model into the screen model for a bundle detail page. The result holds a
 * flat list of UI rows, a playback list, per-course info, and the header's next-play and
 * completion state. map first resets the instance state, then builds the header. It then walks the
 * intro video and each mixed result in order, adding rows and recording playback items and the
 * first unfinished item as it goes. Only after that walk does the header get its next item and
 * completed flag. The returned details carry copies of the collected map and list.
 */
package app.bundle.mapper

import app.activity.ContentCollection
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import app.wrap.ContextHolder
import app.enums.CollectionTypeMapper
import app.mapper.BaseMapper
import logging.Logger2
import app.imageload.durationRangeText
import app.imageload.formatDurationMinutes
import app.imageload.isBasicsLocked
import app.imageload.sessionProgressFooter
import app.imageload.singleToCollectionItem
import app.imageload.singleToPlayback
import app.imageload.toDetailHeader
import app.items.PrivoBexTeacherHeaderItem
import app.items2.BaseCollectionItem
import app.items2.BundleMapperParams
import content.ContentSource
import app.items2.HeaderItem
import app.model2.AccessState
import app.model2.BundleHeaderItem
import app.model2.BundleIntroVideoItem
import app.model2.BundleSingleItem
import app.model2.CourseInfo
import app.model2.UpgradeDetails
import app.model3.Playback
import ui.display.DeviceScreen
import app.util3.joinContributorNames
import app.state.EmptyUiState
import app.feed.FeedItem
import app.wrap.StringResources
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCSingleType
import com.daltetia.android.domain.usecase.common.MCTagAccess
import java.util.Date

/**
 * Log tag used by both logger calls in map.
 */
private const val TAG = "BundleUiMapper"

/**
 * planType, collectionInfo and displayInfo are fixed per instance and affect every map call:
 * collectionInfo decides the header's collection id and offline flag, and displayInfo decides
 * which cover image is used.
 */
class BundleUiMapper(
    stringResources: StringResources,
    private val logger: Logger2,
    private val colorResources: ContextHolder,
    private val planType: MCPlanType?,
    private val collectionInfo: BundleMapperParams?,
    private val displayInfo : DeviceScreen,
) : BaseMapper<MCBundle, UpgradeDetails>(stringResources) {

    /**
     * This map is cleared at the start of each map call, so only the current bundle's courses
     * are in it. A repeated course id replaces the earlier entry.
     */
    private val courseItems = mutableMapOf<String, CourseInfo?>()
    /**
     * Playback entries collected during one map call, in row order: the intro video's playback
     * first, then each single's playback. Course sessions never add an entry here. Because this
     * and the two neighbouring fields are instance state reset at the start of map, two map calls
     * on one instance must not overlap.
     */
    private val uiPlaybackItems = mutableListOf<Playback>()
    /**
     * First row found during the walk that still counts as unplayed or unfinished; later
     * candidates never replace it, so the walk order decides the winner.
     */
    private var nextPlayItem: FeedItem? = null

    /**
     * Rebuilds everything from domainModel alone; no output from an earlier call survives the
     * three resets below.
     */
    override fun map(domainModel: MCBundle): UpgradeDetails {
        uiPlaybackItems.clear()
        courseItems.clear()
        nextPlayItem = null
        val uiItems = mutableListOf<Any>()
        // Milliseconds since the epoch, matching Date.time on freeAccessEndsAt, so the subtraction
        // below yields milliseconds.
        val currentTime = Date().time
        // A missing end date becomes 0, which makes the remaining time negative; the header clamps
        // it to 0. Example: an end 3,600,000 ms after now gives 3,600,000, and an end already past
        // gives 0.
        val endsAt = domainModel.userData.freeAccessEndsAt?.time ?: 0L
        val freeAccessTimeRemaining = endsAt - currentTime
        val idText = if (domainModel.userData.locked == MCTagAccess.UNLOCKED) {
            R.string.bundle_plus_exclusive_unlocked
        } else {
            R.string.bundle_plus_exclusive_3_day
        }
        stringResources.getFormattedString(optArgs = arrayOf(), id = idText)
        // Logs the raw, unclamped remaining time next to both inputs.
        logger.log(TAG, "freeAccessTimeRemaining: $freeAccessTimeRemaining; endsAt: ${domainModel.userData.freeAccessEndsAt?.time ?: 0L}; currentTime: $currentTime")
        // Tablets get the square cover and other devices the regular one; only the chosen image's
        // url reaches the header.
        val coverImage = if (displayInfo.isTablet()) domainModel.coverImageSquare else domainModel.coverImage
        val headerItem = BundleHeaderItem(
            id = domainModel.id,
            title = domainModel.title,
            author =  stringResources.getFormattedString(arrayOf(domainModel.curator.fullName), R.string.bundle_teacher_stub),
            imageUrl = coverImage.url,
            description = domainModel.description,
            header = stringResources.getFormattedString(
                optArgs = arrayOf(),
                id = R.string.bundle_play_next
            ),
            freeAccessTimeRemaining =  maxOf(freeAccessTimeRemaining, 0),
            state = domainModel.userData.locked.let { if (it == MCTagAccess.UNKNOWN) AccessState.LOCKED else it }.name.let {
                // UNKNOWN is shown as LOCKED; every other MCTagAccess is matched to AccessState by
                // constant name, and valueOf throws IllegalArgumentException if AccessState lacks
                // that name. The same conversion is repeated for the returned details.
                AccessState.valueOf(it)
            },
            completedPercent = domainModel.userData.completedPercent,
            footer = domainModel.label ?: sessionProgressFooter(stringResources, domainModel.sessionsCount, domainModel.userData.completedSessions),
            upgradeTo = domainModel.userData.upgradeTo,
            collectionInfo =  CollectionMetadata(collectionInfo?.collectionId ?: ""),
            isFavourite = domainModel.userData.isFavourite,
            type = domainModel.type.name,
            tags = domainModel.tags,
            isOfflineFeatureEnabled = collectionInfo?.isOfflineFeatureEnabled ?: true
        )
        // Row order is list order: header, teacher label, curator detail header, then the intro
        // video and mixed results.
        uiItems.add(headerItem)
        uiItems.add(PrivoBexTeacherHeaderItem(stringResources.getFormattedString(arrayOf(), R.string.teacher)))
        uiItems.add(domainModel.curator.toDetailHeader(stringResources, colorResources, isCompact = false, skipSpacers = true))
        // Intro and result rows are gathered into a separate list and appended to uiItems only
        // once the whole walk is done.
        buildList<Any> {
            domainModel.introVideo?.let { introVideo ->
                (singleToCollectionItem(
                    single = introVideo,
                    metadata =  CollectionMetadata(
                        id = "intro_video",
                        title = "Start your journey here!",
                        skipModal = true
                    ),
                    layout = MCCollectionLayout.UNKNOWN,
                    stringResources = stringResources,
                    planType = planType,
                    feedId = domainModel.id
                ) as? BaseCollectionItem)?.let {
                    // Built only when singleToCollectionItem returns a BaseCollectionItem; any
                    // other result skips the intro row, its playback entry and its next-play
                    // check.
                    val introVideoItem = BundleIntroVideoItem(
                        id = introVideo.id,
                        title = stringResources.getFormattedString(arrayOf(), R.string.intro_video_title),
                        collection = it,
                        description = introVideo.description,
                        playback =  singleToPlayback(
                            single = introVideo,
                            source = ContentSource.BUNDLE,
                            metadata =  CollectionMetadata(
                                id = "intro_video",
                                title = "Start your journey here!",
                                skipModal = true
                            ),
                            feedId = domainModel.id
                        )
                    )
                    add(introVideoItem)
                    uiPlaybackItems.add(introVideoItem.playback)
                    // The intro video qualifies as next only if it has never been played
                    // (lastPlayedSeconds of 0 or less). Since nextPlayItem was just reset, it is
                    // the first candidate checked.
                    if(nextPlayItem == null && introVideo.userData.lastPlayedSeconds <= 0) {
                        nextPlayItem = introVideoItem
                    }
                }
            }
            // index is the position of the mixed result in domainModel.results and becomes
            // collectionIndex in every row's metadata.
            domainModel.results.forEachIndexed { index, mixedResult ->
                when (mixedResult.results.type) {
                    // Course-like results expand into a header plus session rows for each course;
                    // results of types not listed in either branch produce no rows.
                    MCMixedResultType.COURSE, MCMixedResultType.BUNDLE, MCMixedResultType.MIXED_SERIES -> {
                        buildList<Any> {
                            // Items that are not MCCourse are dropped before indexing, so
                            // courseIndex counts courses only. Example: items [single, course]
                            // give the course itemIndex 0.
                            val courses = mixedResult.results.items.filterIsInstance<MCCourse>()
                            courses.forEachIndexed { courseIndex, course ->
                                val contributors = course.contributors.map { it.producer.smallSquareAvatar.url }
                                // One collection per course, referenced by every session row of
                                // that course and stored in courseItems.
                                val collection = ContentCollection(
                                    id = course.id,
                                    title = course.title,
                                    collectionInfo = CollectionMetadata(
                                        id = mixedResult.id,
                                        title = mixedResult.title,
                                        collectionIndex = index,
                                        itemIndex = courseIndex,
                                        skipModal = mixedResult.skipModal
                                    ),
                                    contentSource = ContentSource.BUNDLE,
                                    upgradeTo = course.userData.upgradeTo
                                )
                                // A HeaderItem is added before each course's sessions. Its
                                // metadata has no itemIndex, unlike the course collection.
                                add(
                                    HeaderItem(
                                        id = mixedResult.id,
                                        title = stringResources.getFormattedString(arrayOf(), R.string.sessions),
                                        mixedResultType = CollectionTypeMapper.fromName(mixedResult.results.type.name),
                                        collectionInfo = CollectionMetadata(
                                            id = mixedResult.id,
                                            title = mixedResult.title,
                                            collectionIndex = index,
                                            skipModal = mixedResult.skipModal
                                        )
                                    )
                                )
                                // Session rows keep the order of course.sessions.
                                addAll(course.sessions.map {
                                    // Completion is tested before locking, so a session at 100
                                    // percent shows WATCHED even when locked. Only locked == true
                                    // gives LOCKED; anything else falls to DEFAULT.
                                    val state =
                                        if (it.userData.completedPercent == 100) {
                                            SessionState.WATCHED
                                        } else if (it.userData.locked == true) {
                                            SessionState.LOCKED
                                        } else {
                                            SessionState.DEFAULT
                                        }
                                    // The title combines the session order and its duration
                                    // formatted in minutes; the raw title goes to processedTitle.
                                    CourseSessionItem(
                                        id = it.id,
                                        title = stringResources.getFormattedString(arrayOf(it.order.toString(), formatDurationMinutes(stringResources, it.duration.toLong())), R.string.course_session_index_and_duration),
                                        processedTitle = it.title,
                                        state = state,
                                        description = it.description,
                                        collection = collection,
                                        contributors = contributors,
                                        upgradeTo = it.userData.upgradeTo
                                    ).also { courseSession ->
                                        if(nextPlayItem == null && it.userData.completedPercent <= 95) {
                                            nextPlayItem = courseSession
                                        }
                                    }
                                })
                                // Keyed by course id, so a later course with the same id
                                // overwrites the earlier entry.
                                courseItems.put(course.id, CourseInfo(coursePlaylist = collection, contributors = contributors))
                            }
                        }.also {
                            // Course rows are appended to the outer list in course order.
                            addAll(it)
                        }
                    }

                    // Single-like results get one header with the result's own title, subtitle and
                    // description, flagged isSingle.
                    MCMixedResultType.TALK, MCMixedResultType.GUIDED,
                    MCMixedResultType.MIXED_SINGLE, MCMixedResultType.SOUND,
                    MCMixedResultType.MUSIC, MCMixedResultType.ROUTINE,
                    MCMixedResultType.MIXED, MCMixedResultType.MOMENT -> {
                        buildList<Any> {
                            // The bundle id serves as both the playback feed id and each row's
                            // collectionId.
                            val collectionId = domainModel.id
                            add(
                                HeaderItem(
                                    id = mixedResult.id,
                                    title = mixedResult.title,
                                    subtitle = mixedResult.subtitle,
                                    description = mixedResult.description,
                                    mixedResultType = CollectionTypeMapper.fromName(
                                        mixedResult.results.type.name
                                    ),
                                    collectionInfo = CollectionMetadata(
                                        id = mixedResult.id,
                                        title = mixedResult.title,
                                        collectionIndex = index,
                                        skipModal = mixedResult.skipModal
                                    ),
                                    isSingle = true
                                )
                            )
                            addAll(
                                when (mixedResult.results.type) {
                                    // TALK and GUIDED results contribute only the header, with no
                                    // item rows and no playback entries.
                                    MCMixedResultType.TALK, MCMixedResultType.GUIDED -> listOf()
                                    else -> {
                                        // Non-MCSingle items are dropped before indexing, so
                                        // itemIndex counts singles only.
                                        mixedResult.results.items.filterIsInstance<MCSingle>()
                                            .mapIndexed { itemIndex, single ->
                                                val authors = joinContributorNames(single.contributors)
                                                // Duration text is derived from all of the single's
                                                // variants, not just the default one.
                                                val duration = durationRangeText(stringResources, single.variants)
                                                // Listed types use localized labels; any other type
                                                // falls back to the enum constant's name.
                                                val singleType = when (single.singleType) {
                                                    MCSingleType.MEDITATION -> stringResources.getFormattedString(arrayOf(), R.string.meditation)
                                                    MCSingleType.TALK -> stringResources.getFormattedString(arrayOf(), R.string.talk)
                                                    MCSingleType.SOUNDSCAPE -> stringResources.getFormattedString(arrayOf(), R.string.soundscape)
                                                    MCSingleType.MUSIC -> stringResources.getFormattedString(arrayOf(), R.string.music)
                                                    MCSingleType.ROUTINE -> stringResources.getFormattedString(arrayOf(), R.string.routine)
                                                    MCSingleType.DAILY_WISDOM -> stringResources.getFormattedString(arrayOf(), R.string.daily_wisdom)
                                                    else -> single.singleType.name
                                                }
                                                // The caption prefers the single's own label and
                                                // otherwise formats the type label with the
                                                // duration. The row becomes next if nothing is
                                                // chosen yet and its completedPercent is 95 or less.
                                                // defaultVariantName is the label of the variant
                                                // whose id matches the user's default, or empty when
                                                // none matches.
                                                BundleSingleItem(
                                                    id = single.id,
                                                    imageUrl = single.mediumCellImage.url,
                                                    title = single.title,
                                                    caption = single.label ?: stringResources.getFormattedString(arrayOf(singleType, duration),  R.string.author_duration),
                                                    completedPercent = single.userData.lastPlayedPercent,
                                                    isFavourite = single.userData.isFavourite,
                                                    authorNames = authors,
                                                    state = single.userData.locked,
                                                    collectionInfo = CollectionMetadata(
                                                        id = mixedResult.id,
                                                        title = mixedResult.title,
                                                        collectionIndex = index,
                                                        itemIndex = itemIndex,
                                                        skipModal = mixedResult.skipModal
                                                    ),
                                                    singleType = single.singleType.name,
                                                    playback = singleToPlayback(
                                                        single,
                                                        ContentSource.BUNDLE,
                                                        CollectionMetadata(
                                                            id = mixedResult.id,
                                                            title = mixedResult.title,
                                                            collectionIndex = index,
                                                            itemIndex = itemIndex,
                                                            skipModal = mixedResult.skipModal
                                                        ),
                                                        collectionId
                                                    ),
                                                    deeplink = single.deeplink,
                                                    isNew = single.isNew,
                                                    upgradeTo = single.userData.upgradeTo,
                                                    isBasicsLocked = isBasicsLocked(planType, single.userData.locked),
                                                    tags = single.tags,
                                                    defaultVariantName = single.variants.find {itv -> single.userData.defaultVariant == itv.id}?.label ?: "",
                                                    collectionId = collectionId
                                                ).also { bundleSingleItem ->
                                                    if(nextPlayItem == null && bundleSingleItem.completedPercent <= 95) {
                                                        nextPlayItem = bundleSingleItem
                                                    }
                                                }
                                            }
                                    }
                                }
                            )
                        }.also {
                            // Only BundleSingleItem rows contribute playback entries; the header
                            // row is skipped by the type filter.
                            uiPlaybackItems.addAll(it.filterIsInstance<BundleSingleItem>().map { item -> item.playback })
                            addAll(it)
                        }
                    }

                    else -> {}
                }
            }
        }.also {
            // The walk is complete here, so nextPlayItem now holds the first qualifying row.
            uiItems.addAll(it)
        }
        // The field is copied to a local so the null check and the assignment below see the same
        // value.
        val playItem = nextPlayItem
        // Set after construction because the next item is known only once every result has been
        // walked.
        headerItem.nextPlayItem = playItem
        val headerState = headerItem.state
        // An accessible bundle with nothing left to play has been completed
        if ((headerState == AccessState.UNLOCKED || headerState == AccessState.REDEEMED) && playItem == null) {
            headerItem.isCompleted = true
        }
        // Logs the chosen item and its id, or null for both when none qualified.
        logger.log(TAG, "next play item: $nextPlayItem; id: ${nextPlayItem?.id}")
        // toMutableMap and toMutableList hand out copies, so the next map call's clear() on the
        // fields does not empty these returned collections.
        return UpgradeDetails(
            title = domainModel.title,
            state = domainModel.userData.locked.let { if (it == MCTagAccess.UNKNOWN) AccessState.LOCKED else it }.name.let {
                AccessState.valueOf(
                    it
                )
            },
            attributes = courseItems.toMutableMap(),
            uiPlaybackItems = uiPlaybackItems.toMutableList(),
            upgrade = domainModel.userData.upgradeTo,
            items = uiItems
        )
    }

    /**
     * Returns a new default EmptyUiState on every call; it does not use any bundle data.
     */
    override fun emptyState(): EmptyUiState = EmptyUiState()
}
