/*
 * Turns a challenge bundle from the domain layer into ChallengeData, a flat list of feed items for
 * the challenge screen. map works out the challenge state by comparing the current clock time with
 * the bundle's start and end dates. It then builds, in order, a header item, an optional intro
 * video item, one section per result collection and an optional share prompt. While sections are
 * built, addIfPlayNext collects play-next candidates in the shared playNextItems list. map clears
 * that list at its start and reads it at its end to set the header's parentItem, so map calls on
 * one instance must not overlap.
 */
package challenge.ui

import challengemodel.ChallengeData
import app.challenge2.ChallengeHeaderItem
import challengemodel.ChallengeState
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCTagAccess
import content.ContentSource
import app.feed.items.DailyMomentItem
import app.items2.BaseCollectionItem
import app.items2.ContentType
import app.items2.HeaderItem
import app.items2.SharePromptItem
import app.imageload.buildCollectionItems
import app.imageload.singleToCollectionItem
import app.imageload.singleToPlayback
import logging.Logger2
import app.mapper.BaseMapper
import app.model2.BundleIntroVideoItem
import app.state.EmptyUiState
import app.feed.FeedItem
import app.wrap.StringResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Log tag used by both log calls in this class.
 */
private const val TAG = "ChallengeMapper"

/**
 * One mapper serves one user context: isSubscribed chooses the finished-state label and the
 * wording of the daily moment disclaimer, and planType is passed through to the shared item
 * builders.
 */
class ChallengeMapper(
    stringResources: StringResources,
    private val logger: Logger2,
    val isSubscribed: Boolean,
    val planType: MCPlanType
) : BaseMapper<MCBundle, ChallengeData>(stringResources) {
    /**
     * Candidates for the header's play-next target, filled in list order by addIfPlayNext during a
     * single map call; the same list instance is reused across calls.
     */
    private val playNextItems = ArrayList<FeedItem>()

    /**
     * The returned items list always starts with the header, then the intro video if there is one,
     * then every section in results order, then the share prompt when joined.
     */
    override fun map(domainModel: MCBundle): ChallengeData {
        // Cleared first so that candidates left over from an earlier call on this instance cannot
        // become this header's target.
        playNextItems.clear()

        val items = ArrayList<FeedItem>()

        // start date
        val startDate = domainModel.startsAt?.run {
            // Month abbreviation and two-digit day in the device locale; with no start date the
            // placeholder "--" is shown and is also passed as the argument of the not-started
            // disclaimer.
            SimpleDateFormat("MMM dd", Locale.getDefault()).format(this)
        } ?: "--"

        // state
        val currentTime = System.currentTimeMillis()
        val isJoined = domainModel.userData.joined
        val logMessage =
            "startDisplayDate: $startDate; currentTime: $currentTime, endTime: ${domainModel.endsAt?.time}; joined: $isJoined"
        logger.log(TAG, logMessage)
        // A missing date falls back to now. Example: with neither date, startTime == endTime ==
        // currentTime, so the state is IN_PROGRESS; with a past start and no end, the range ends
        // at now and the state is also IN_PROGRESS.
        val startTime = domainModel.startsAt?.time ?: currentTime
        val endTime = domainModel.endsAt?.time ?: currentTime
        val state = when {
            currentTime < startTime -> ChallengeState.NOT_STARTED
            // The range includes both ends, so a time exactly at endTime is still IN_PROGRESS; if
            // endTime is before startTime the range is empty and any time at or after the start
            // gives FINISHED.
            currentTime in startTime..endTime -> ChallengeState.IN_PROGRESS
            else -> ChallengeState.FINISHED
        }

        // action button label and whether it starts playback
        val (actionButtonLabel, isPlaying) = when (state) {
            // Before or during the challenge, a joined user gets the play label with isPlaying
            // true; anyone else gets the join label with isPlaying false.
            ChallengeState.NOT_STARTED, ChallengeState.IN_PROGRESS -> when {
                isJoined -> stringResources.getFormattedString(emptyArray(), R.string.play_next) to true
                else -> stringResources.getFormattedString(emptyArray(), R.string.join_the_challenge) to false
            }
            ChallengeState.FINISHED -> {
                when {
                    // Once finished, a subscriber gets a null label and a non-subscriber gets the
                    // free-week unlock prompt; isPlaying is false either way.
                    isSubscribed -> null to false
                    else -> stringResources.getFormattedString(
                        emptyArray(),
                        R.string.start_free_week_to_unlock
                    ) to false
                }
            }
        }

        // locked
        val isLocked =
            domainModel.userData.locked == MCTagAccess.LOCKED || domainModel.userData.locked == MCTagAccess.EXPIRED

        // showShare is true only for a joined user before the challenge has finished. The header's
        // metadata uses index 0 and child index 0 with a false last flag, and parentItem is filled
        // in only after all sections are mapped.
        val bundleDetail = ChallengeHeaderItem(
            id = domainModel.id,
            title = domainModel.title,
            subtitle = domainModel.subtitle,
            description = domainModel.description,
            imageUrl = domainModel.coverImage.url,
            actionButtonLabel = actionButtonLabel,
            showShare = isJoined && (state == ChallengeState.NOT_STARTED || state == ChallengeState.IN_PROGRESS),
            isPlaying = isPlaying,
            collectionMetadata = CollectionMetadata(domainModel.id, domainModel.title, 0, 0, false),
            isLocked = isLocked,
            upgradeTo = domainModel.userData.upgradeTo
        )
        items.add(bundleDetail)

        // intro video
        domainModel.introVideo?.run {
            // The intro video carries its own fixed metadata, with the last flag true, unlike the
            // header's false.
            val introMetadata = CollectionMetadata("intro_video", "Start your journey here!", 0, 0, true)
            // Built with the UNKNOWN layout; only a BaseCollectionItem result is used, so any
            // other result type means no intro video item and no play-next candidate.
            val introFeedItem = singleToCollectionItem(
                single = this,
                metadata = introMetadata,
                layout = MCCollectionLayout.UNKNOWN,
                stringResources = stringResources,
                planType = planType,
                feedId = domainModel.id
            )

            if (introFeedItem is BaseCollectionItem) {
                // Inside run, id, description and userData belong to the intro video single, not
                // to the bundle.
                val introVideoItem = BundleIntroVideoItem(
                    id = id,
                    title = stringResources.getFormattedString(emptyArray(), R.string.challenge_intro_video_title),
                    desc = description,
                    feedItem = introFeedItem,
                    playback = singleToPlayback(
                        single = this,
                        source = ContentSource.CHALLENGE,
                        metadata = introFeedItem.metadata,
                        feedId = domainModel.id
                    )
                )
                items.add(introVideoItem)

                // The intro video is judged by seconds played, so it becomes a candidate only when
                // its last played position is 0 or less and its feed item is not locked.
                addIfPlayNext(
                    playPositionSeconds = userData.lastPlayedSeconds,
                    item = introVideoItem,
                    isVideo = true,
                    itemLocked = introVideoItem.feedItem.isLocked
                )
            }
        }

        // collections
        domainModel.results.withIndex().forEach {
            // build collection
            val sectionItems = when (it.value.results.type) {
                // Daily moment sections are built inline here; every other result type goes to the
                // shared buildCollectionItems.
                MCMixedResultType.DAILY_MOMENT -> {
                    val challengeType = domainModel.type
                    // Uses the same fallback to now as the state calculation.
                    val challengeEndTime = domainModel.endsAt?.time ?: currentTime
                    val collectionItems = mutableListOf<FeedItem>()

                    // build header
                    val sectionTitle = it.value.title
                    // The header type comes from looking up the result type's enum name in
                    // ContentType.
                    val headerName = ContentType.fromName(it.value.results.type.name)
                    val headerMetadata =
                        CollectionMetadata(it.value.id, it.value.title, it.index, 0, it.value.skipModal)
                    // Evergreen challenges get no disclaimer; for others it reports either the
                    // start date or the time remaining.
                    val headerDesc = when (challengeType) {
                        MCBundleType.EVERGREEN_CHALLENGE -> null
                        else ->
                            when (state) {
                                ChallengeState.NOT_STARTED -> stringResources.getFormattedString(
                                    arrayOf(startDate),
                                    R.string.challenge_collection_header_disclaimer_not_started
                                )
                                else -> {
                                    // Milliseconds to days, rounded up and floored at zero.
                                    // Example: 36 hours left gives 1.5, ceil 2, shown "2"; an end
                                    // 10 hours in the past gives about -0.42, ceil -0.0,
                                    // roundToInt 0, shown "0". The clock is read again here, not
                                    // taken from currentTime.
                                    val daysLeft =
                                        (challengeEndTime - System.currentTimeMillis()).toDouble() / 1000 / 60.0 / 60.0 / 24
                                    val daysLeftRoundedUp = Math.ceil(daysLeft)
                                    val daysLeftFormatted = "${max(0, daysLeftRoundedUp.roundToInt())}"
                                    val challengeFormattedEndTime = Date(challengeEndTime)
                                        .run {
                                            SimpleDateFormat("MMM dd", Locale.getDefault()).format(this)
                                        }

                                    // Both branches pass the same two arguments, the formatted end
                                    // date and then the days left; only the string resource
                                    // differs.
                                    if (isSubscribed) {
                                        stringResources.getFormattedString(
                                            arrayOf(challengeFormattedEndTime, daysLeftFormatted),
                                            R.string.challenge_collection_header_disclaimer_started_sub
                                        )
                                    } else {
                                        stringResources.getFormattedString(
                                            arrayOf(challengeFormattedEndTime, daysLeftFormatted),
                                            R.string.challenge_collection_header_disclaimer_started_no_sub
                                        )
                                    }
                                }
                            }
                    }
                    val headerItem = HeaderItem(
                        id = it.value.id,
                        title = sectionTitle,
                        subtitle = it.value.subtitle,
                        description = it.value.description,
                        type = headerName,
                        metadata = headerMetadata,
                        disclaimer = headerDesc
                    )
                    collectionItems.add(headerItem)

                    // Only MCSingle entries are mapped and any others are dropped; childrenIndex
                    // counts positions within the filtered list.
                    val collectionFeedItems = it.value
                        .results.items
                        .filterIsInstance<MCSingle>()
                        .mapIndexed { childrenIndex: Int, singleItem: MCSingle ->
                            val singleMetadata = CollectionMetadata(
                                it.value.id,
                                it.value.title,
                                it.index,
                                childrenIndex,
                                it.value.skipModal
                            )

                            // Used only when a single has no label of its own.
                            val defaultLabel = stringResources.getFormattedString(emptyArray(), R.string.daily_mindfulness)
                            val playback = singleToPlayback(
                                single = singleItem,
                                source = ContentSource.CHALLENGE,
                                metadata = singleMetadata,
                                feedId = null
                            )
                            // The cover image URL is preferred; a blank one falls back to the cell
                            // image URL.
                            val imageUrl = singleItem.mediumCoverImage.url.ifBlank { null }
                                ?: singleItem.mediumCellImage.url

                            // isComplete needs more than 5 percent played. Example: 50 percent
                            // counts as complete here and is still a play-next candidate, since
                            // addIfPlayNext accepts up to 95.
                            val feedItem = DailyMomentItem(
                                id = singleItem.id,
                                imageUrl = imageUrl,
                                title = singleItem.title,
                                label = singleItem.label ?: defaultLabel,
                                isComplete = singleItem.userData.lastPlayedPercent > 5,
                                isLocked = singleItem.userData.locked,
                                playback = playback,
                                isFavorite = singleItem.userData.isFavourite,
                                metadata = singleMetadata,
                                description = stringResources.getFormattedString(emptyArray(), R.string.daily_video_plus_meditation)
                            )

                            // In evergreen challenges, every single with a recorded last play time
                            // is highlighted.
                            if (challengeType == MCBundleType.EVERGREEN_CHALLENGE && singleItem.userData.lastPlayedAt != null) {
                                feedItem.isHighlighted = true
                            }

                            // set spacing
                            val singleItemStartIndex = when {
                                // The first child gets the 1x leading space and every later child
                                // gets 2x.
                                childrenIndex == 0 -> R.dimen.space_1x
                                else -> R.dimen.space_2x
                            }
                            feedItem.startIndex = singleItemStartIndex

                            val singleItemSelectedPosition = when {
                                // Compared with the size of the unfiltered items list, so the 3x
                                // value lands on the last child only when every item is an
                                // MCSingle.
                                childrenIndex == it.value.results.items.size - 1 -> R.dimen.space_3x
                                else -> null
                            }
                            feedItem.selectedPosition = singleItemSelectedPosition

                            // Before or during the challenge, an item is forced expanded and
                            // locked when the user has not joined, when it is already locked, or
                            // when its release date is in the future; a missing release date
                            // counts as released. After the challenge the item keeps its own lock.
                            when (state) {
                                ChallengeState.NOT_STARTED, ChallengeState.IN_PROGRESS -> {
                                    if (isJoined) {
                                        if (feedItem.isLocked) {
                                            feedItem.isExpanded = true
                                            feedItem.isLocked = true
                                        } else if ((singleItem.releaseDate?.time
                                                ?: currentTime) > currentTime
                                        ) {
                                            feedItem.isExpanded = true
                                            feedItem.isLocked = true
                                        }
                                    } else {
                                        feedItem.isExpanded = true
                                        feedItem.isLocked = true
                                    }
                                }
                                else -> Unit
                            }

                            // Runs after the lock rules above, so an item locked by them is never
                            // a play-next candidate.
                            addIfPlayNext(
                                playPositionPercent = singleItem.userData.lastPlayedPercent,
                                item = feedItem,
                                isVideo = false,
                                itemLocked = feedItem.isLocked
                            )

                            return@mapIndexed feedItem
                        }

                    // add to list
                    collectionItems.apply {
                        addAll(collectionFeedItems)
                    }
                    collectionItems
                }
                else -> buildCollectionItems(
                    collection = it.value,
                    stringResources = stringResources,
                    contentSource = ContentSource.CHALLENGE,
                    index = it.index,
                    planType = planType,
                    feedId = domainModel.id
                )
            }
            // Only FeedItem entries from each section reach the screen list.
            items.addAll(sectionItems.filterIsInstance<FeedItem>())
        }

        // The share prompt depends only on joining, not on state, and is appended after all
        // sections.
        val shareItem = if (isJoined) SharePromptItem(
            title = stringResources.getFormattedString(emptyArray(), R.string.challenge_share_prompt_button),
            description = stringResources.getFormattedString(emptyArray(), R.string.challenge_share_prompt_desc),
            style = R.dimen.space_2x
        ) else null

        shareItem?.let(items::add)

        // Set only after every section is mapped, because candidates are collected in list order
        // (intro video first, then daily moments). The header therefore points at the first
        // unlocked, unfinished item, or null when there is none.
        bundleDetail.parentItem = playNextItems.firstOrNull()

        return ChallengeData(
            title = domainModel.title,
            id = domainModel.id,
            shareImage = domainModel.shareImage.url,
            state = state,
            joined = isJoined,
            type = domainModel.type,
            items = items,
            upgradeTo = domainModel.userData.upgradeTo
        )
    }

    override fun emptyState(): EmptyUiState = EmptyUiState()

    /**
     * Videos are judged by seconds and other items by percent; the unused measure defaults to 0.
     * Example: 95 percent qualifies and 96 does not; a video at 0 seconds qualifies and one at 1
     * second does not. Locked items never qualify.
     */
    private fun addIfPlayNext(
        playPositionPercent: Int = 0,
        playPositionSeconds: Int = 0,
        item: FeedItem,
        isVideo: Boolean = false,
        itemLocked: Boolean
    ) {
        var isPlayNext = false
        isPlayNext = if (isVideo) {
            playPositionSeconds <= 0
        } else {
            playPositionPercent <= 95
        }

        if (isPlayNext && !itemLocked) {
            playNextItems.add(item)
        }

        // Logged for every call, so isPlayNext true in the log does not mean the item was added
        // when it was locked.
        val logMessage = "isPlayNext: $isPlayNext; item: ${item.id}; lastPlayPercent: $playPositionPercent; lastPlaySeconds: $playPositionSeconds"
        logger.log(TAG, logMessage)
    }
}
