package mapping

import app.activity.ContentCollection
import app.collections.joinContributorNames
import app.course.items.CollectionMetadataHolder
import app.course.items.CourseHeaderItem
import app.course.items.CoursePreviewItem
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import app.course.items.UpgradeOffer
import app.imageload.buildCollectionItems
import app.imageload.collectionToSeeAllItems
import app.imageload.formatDurationMinutes
import app.imageload.producerToDetailHeader
import app.imageload.sessionProgressFooter
import app.imageload.singleToCollectionItem
import app.imageload.singleToPlayback
import app.imageload.toCollectionItem
import app.items.PrivoBexTeacherHeaderItem
import app.items2.ContentType
import app.items2.HeaderItem
import app.items2.History
import app.items2.ItemList
import app.items2.UICollectionSource
import app.items2.UIDataWrapper
import app.items2.UIEmptyWrapper
import app.items2.UIItemWrapper
import app.items2.UIStreakHeaderItem
import app.items2.UIUserDailyMetrics
import app.items2.UIUserMetricsHistoryItem
import app.items2.ViewModelKt
import app.wrap.ContextHolder
import app.wrap.StringResources
import app.mapper.BaseMapper
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBaseResult
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCContributorType
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import content.ContentSource
import feed.DividerItemModel
import app.state.EmptyUiState
import feed.FeedItem
import kotlin.math.ceil
import sections.CollectionHeaderItem
import sections.SectionData

/**
 * Turns domain results into UI models through one map entry point whose behaviour is fixed at
 * construction. Each constructor picks a mode and stores its extra argument. map then casts both
 * its input and the stored values to the types that mode expects.
 */
class ContentMapper : BaseMapper<Any?, Any?> {

    /**
     * Selects the branch of map: 0 collection section, 1 listening history, 2 single result item,
     * 3 paged collection items. Mode 4 is the course detail and is handled by the else branch, so
     * any other value would also be mapped as a course.
     */
    val mode: Int
    /**
     * Holds each constructor's mode-specific argument: a layout, a subscription flag, a source,
     * pagination or a ContextHolder. planType holds a plan type in every mode except 4, where it
     * holds a CollectionMetadataHolder. map casts both back by mode, so pairing a constructor with
     * the wrong input fails only at run time.
     */
    val data: Any?
    val planType: Any?

    constructor(
        stringResources: StringResources,
        collectionLayout: MCCollectionLayout?,
        planType: MCPlanType?,
    ) : super(stringResources) {
        // Collection mode. An explicit UNKNOWN layout defers to the collection's own layout in
        // map, while null leads to the see-all list.
        mode = 0
        this.planType = planType
        data = collectionLayout
    }

    constructor(
        stringResources: StringResources,
        planType: MCPlanType?,
        subscribed: Boolean?,
    ) : super(stringResources) {
        // History mode. A null subscription flag is shown as subscribed.
        mode = 1
        this.planType = planType
        data = subscribed
    }

    constructor(
        stringResources: StringResources,
        colorResources: ContextHolder,
        metadata: CollectionMetadataHolder?,
    ) : super(stringResources) {
        // Course mode stores its arguments the other way round: the metadata holder goes into
        // planType and the ContextHolder into data. The course branch reads them back in exactly
        // that arrangement.
        mode = 4
        planType = metadata
        data = colorResources
    }

    constructor(
        stringResources: StringResources,
        singleSource: UICollectionSource?,
        planType: MCPlanType?,
    ) : super(stringResources) {
        // Single-result mode. A null source falls back to default metadata and
        // ContentSource.UNKNOWN in map.
        mode = 2
        this.planType = planType
        data = singleSource
    }

    constructor(
        stringResources: StringResources,
        pagination: ViewModelKt?,
        planType: MCPlanType?,
    ) : super(stringResources) {
        // Paging mode. A null pagination becomes offset 0 and limit 0 in map.
        mode = 3
        this.planType = planType
        data = pagination
    }

    /**
     * Builds a new EmptyUiState on every call instead of returning a shared instance.
     */
    override fun emptyState() = EmptyUiState()

    /**
     * Each branch casts domainModel unchecked to the type its mode expects. An input of the wrong
     * type throws ClassCastException rather than producing the empty state.
     */
    override fun map(domainModel: Any?): Any? {
        return when (mode) {
            0 -> {
                val col = domainModel as MCCollection
                val flatItems = mutableListOf<Any>()

                // The cover URL is read before any layout handling. So the SectionData flag at the
                // end still reports whether the collection had a cover, even after the grid layout
                // blanks the header image.
                val imageUrl = col.coverImage.url
                val header = CollectionHeaderItem(col.id).apply {
                    description = col.description
                    title = col.title
                    subtitle = col.subtitle
                    backgroundImage = imageUrl
                    isLocked = false
                }
                flatItems.add(header)

                // Only an explicit UNKNOWN switches to the collection's own layout. A null value
                // is kept and falls through to the see-all list below.
                val layout = data as MCCollectionLayout?
                val collectionLayout = if (layout == MCCollectionLayout.UNKNOWN) {
                    col.layout
                } else {
                    layout
                }

                flatItems.addAll(
                    if (collectionLayout != null) {
                        when (collectionLayout) {
                            MCCollectionLayout.GRID_2 -> {
                                // In the two-column grid the header keeps only its title; its
                                // image, button text, action, subtitle and description are all
                                // cleared.
                                header.backgroundImage = ""
                                header.buttonText = ""
                                header.action = null
                                header.subtitle = ""
                                header.description = ""
                                // Writes the layout back onto the passed collection, so the
                                // caller's MCCollection is changed before buildCollectionItems
                                // reads it.
                                col.layout = MCCollectionLayout.GRID_2
                                buildCollectionItems(
                                    col,
                                    stringResources,
                                    contentSource = ContentSource.UNKNOWN,
                                    index = 0,
                                    planType = planType as MCPlanType?
                                ).toMutableList()
                                    .apply {
                                        // Puts a spacer at position 0 of the grid items, which
                                        // places it between the header and the first grid entry.
                                        add(0, DividerItemModel(R.dimen.space_5x))
                                    }
                            }
                            else -> {
                                collectionToSeeAllItems(col, stringResources, planType as MCPlanType?)
                            }
                        }
                    } else {
                        collectionToSeeAllItems(col, stringResources, planType as MCPlanType?)
                    }
                )

                SectionData(col.title, flatItems, imageUrl.isNotEmpty())
            }

            1 -> {
                // History input is an unchecked pair: lifetime totals first, then one record per
                // day.
                val progressPair = domainModel as kotlin.Pair<MCUserMetrics, MutableList<MCUserDailyMetrics>>
                val metrics = progressPair.first
                val history = progressPair.second

                val tags = mutableListOf<Any>()

                val count = metrics.totalPlayedSessions
                val durationSeconds = metrics.totalPlayedSeconds
                // Seconds are rounded up to whole minutes. For example, 125 seconds gives
                // ceil(2.08) = 3.
                val durationMinutes = ceil(durationSeconds / 60.0)

                // The per-session average is also rounded up: 3 minutes over 2 sessions gives
                // ceil(1.5) = 2. When either minutes or sessions is zero, the average is 0 and no
                // division happens. Both branch values are turned into whole numbers with toInt
                // before display.
                val averageMinutes = if (durationMinutes > 0 && count > 0) {
                    ceil(durationMinutes / count)
                } else {
                    0
                }

                val headerItem = UIStreakHeaderItem(
                    days = metrics.currentStreak,
                    sessions = count.toString(),
                    minutes = durationMinutes.toInt().toString(),
                    average = averageMinutes.toInt().toString(),
                    subscribed = data as Boolean? ?: true
                )
                tags.add(headerItem)

                // Each day's played singles become collection items tagged with the SINGLE source,
                // and a day with none gets an empty list. The inner tags name shadows the outer
                // list, which is left untouched here.
                val uiHistory = history.map { match ->
                    val tags = match.playedSingles?.let {
                        buildCollectionItems(
                            collection = it,
                            stringResources = stringResources,
                            contentSource = ContentSource.SINGLE,
                            index = 0,
                            planType = planType as MCPlanType?
                        )
                    } ?: emptyList()

                    UIUserDailyMetrics(match, tags)
                }

                tags.add(UIUserMetricsHistoryItem(uiHistory))

                // The result order is fixed: the streak header first, then one history item that
                // holds every day.
                History(tags)
            }

            2 -> {
                val res = domainModel as MCBaseResult
                val uiDataItem: Any
                // A single becomes a playback wrapper, and every other result becomes a collection
                // item.
                if (res is MCSingle) {
                    // When no source was given, default metadata and the UNKNOWN source are used.
                    val dataItem = data as UICollectionSource?
                    val meta = dataItem?.collectionMetadata ?: CollectionMetadata()
                    val source = dataItem?.singleSource ?: ContentSource.UNKNOWN

                    val playback = singleToPlayback(
                        single = res,
                        source = source,
                        metadata = meta
                    )

                    singleToCollectionItem(
                        single = res,
                        metadata = dataItem?.collectionMetadata ?: CollectionMetadata(),
                        layout = MCCollectionLayout.UNKNOWN,
                        stringResources = stringResources,
                        planType = planType as MCPlanType?
                    )

                    // The result for a single wraps only the playback model.
                    uiDataItem = UIDataWrapper(
                        data = playback,
                    )
                } else {
                    val dataItem = data as UICollectionSource?
                    val meta = dataItem?.collectionMetadata ?: CollectionMetadata()
                    val source = dataItem?.singleSource ?: ContentSource.UNKNOWN

                    val collectionItem = toCollectionItem(
                        model = res,
                        metadata = meta,
                        layout = MCCollectionLayout.UNKNOWN,
                        stringResources = stringResources,
                        singleSource = source,
                        planType = planType as MCPlanType?,
                    )

                    // When toCollectionItem returns null, the shared UIEmptyWrapper is returned
                    // instead, so the caller always receives a wrapper.
                    uiDataItem =
                        collectionItem?.let { ui ->
                            UIItemWrapper(ui)
                        } ?: UIEmptyWrapper
                }
                uiDataItem
            }

            3 -> {
                val col = domainModel as MCCollection
                val pagination = data as ViewModelKt?
                val flatItems = mutableListOf<Any>()
                // Missing pagination passes skip 0 and limit 0 straight to buildCollectionItems.
                val limit = pagination?.limit ?: 0
                val offset = pagination?.offset ?: 0
                flatItems.addAll(
                    buildCollectionItems(
                        col = col,
                        stringResources = stringResources,
                        source = null,
                        skip = offset,
                        limit = limit,
                        planType = planType as MCPlanType?
                    )
                )
                ItemList(flatItems)
            }

            else -> {
                // Builds the course page in this order: header, teacher heading and entries,
                // preview, sessions heading, then session rows. The whole list is returned inside
                // an UpgradeOffer.
                val course = domainModel as MCCourse
                val flatItems = mutableListOf<Any>()
                val header = CourseHeaderItem(course.id).apply {
                    description = course.description
                    progress = course.userData.completedPercent
                    teacherImage = course.coverImage.url
                    title = course.title
                    val nextSessionIndex = findNextSessionIndex(course)
                    // Button text precedence is: a locked course offers to unlock it. Otherwise,
                    // if any session is locked, the text is about the next session. Otherwise it
                    // offers to start the next session or the course.
                    buttonText = if (course.userData.locked) {
                        stringResources.getFormattedString(stringRes = R.string.unlock_course)
                    } else {
                        // A course with any locked session offers to unlock or try the next one
                        course.sessions.firstOrNull { item -> item.userData.locked }?.let {
                            // The course is unlocked here, so the index is non-null and is used as
                            // a list position. For example, with orders 1 to 3 and the first two
                            // completed, the index is 2, sessions[2] is picked, and its order 3
                            // appears in the text.
                            val nextSessionFromCourse = course.sessions[nextSessionIndex ?: 0]
                            if (nextSessionFromCourse.userData.locked) {
                                stringResources.getFormattedString(
                                    args = *arrayOf(nextSessionFromCourse.order.toString()),
                                    stringRes = R.string.unlock_session_stub
                                )
                            } else {
                                stringResources.getFormattedString(
                                    args = *arrayOf(nextSessionFromCourse.order.toString()),
                                    stringRes = R.string.try_session_for_free_stub
                                )
                            }
                        } ?: nextSessionIndex?.let {
                            // For an index above 0 the label shows index + 1 as the session
                            // number. Index 0, meaning nothing done yet or every session done,
                            // offers to start the course.
                            if (it > 0) {
                                stringResources.getFormattedString(
                                    args = *arrayOf((it + 1).toString()),
                                    stringRes = R.string.start_session_stub
                                )
                            } else {
                                stringResources.getFormattedString(
                                    stringRes = R.string.start_this_course
                                )
                            }
                        } ?: stringResources.getFormattedString(
                            stringRes = R.string.try_free_and_subscribe
                        )
                    }
                    // Names are joined from all contributors, and one avatar URL is taken per
                    // contributor in the same order.
                    teacher = course.contributors.joinContributorNames()
                    avatars = course.contributors.map { it.producer.smallSquareAvatar.url }
                    // An explicit course label takes priority over the computed completed-of-total
                    // footer.
                    sessions = course.label ?: sessionProgressFooter(
                        stringResources,
                        course.sessionsCount,
                        course.userData.completedSessions
                    )
                    findNextSessionIndex(course)
                    isFavourite = course.userData.isFavourite
                    upgradeTo = course.userData.upgradeTo
                }
                flatItems.add(header)

                val teachers = course.contributors
                val springList = teachers.mapIndexed { index, contributor ->
                    val isInterview = contributor.type == MCContributorType.INTERVIEWER
                    // Interviewers are flagged, and only the final contributor gets the last flag.
                    // The ContextHolder comes from data, where the course constructor stored it.
                    contributor.producer.producerToDetailHeader(
                        stringResources,
                        data as ContextHolder,
                        isInterview,
                        index == teachers.size - 1
                    )
                }
                // No contributors gives no heading, one gives the singular heading, and several
                // give the plural heading; the contributor entries follow the heading.
                val title = if (teachers.isEmpty()) {
                    emptyList()
                } else if (teachers.size == 1) {
                    listOf(
                        PrivoBexTeacherHeaderItem(
                            stringResources.getFormattedString(
                                stringRes = R.string.teacher
                            )
                        ),
                        *springList.toTypedArray()
                    )
                } else {
                    listOf(
                        PrivoBexTeacherHeaderItem(
                            stringResources.getFormattedString(stringRes = R.string.teachers)
                        ),
                        *springList.toTypedArray()
                    )
                }
                flatItems.addAll(title)

                flatItems.add(
                    CoursePreviewItem(
                        id = course.id,
                        preview = course.previewText,
                        previewTitle = stringResources.getFormattedString(
                            stringRes = R.string.preview_title
                        )
                    )
                )

                // The sessions heading carries the holder's collection metadata, or a default one
                // when the holder is null.
                flatItems.add(
                    element = HeaderItem(
                        id = course.id,
                        title = stringResources.getFormattedString(stringRes = R.string.sessions),
                        null,
                        null,
                        null,
                        type = ContentType.COURSE,
                        collectionMetadata = (planType as CollectionMetadataHolder?)?.collectionMetadata
                            ?: CollectionMetadata()

                    )
                )

                val nextSessionIndex = findNextSessionIndex(course)
                val sessionItems = course.sessions.mapIndexed { index, session ->
                    val state = when {
                        session.userData.completedPercent == 100 -> {
                            SessionState.WATCHED
                        }

                        session.userData.locked -> {
                            SessionState.LOCKED
                        }

                        nextSessionIndex != null && nextSessionIndex == session.order - 1 -> {
                            SessionState.NEXT
                        }

                        else -> {
                            SessionState.DEFAULT
                        }
                    }
                    // Copies the metadata for each row, so setting itemIndex changes neither the
                    // holder's shared object nor any other row. itemIndex is the row's list
                    // position.
                    val meta = ((planType as CollectionMetadataHolder?)?.collectionMetadata ?: CollectionMetadata())
                        .run { CollectionMetadata(id, this.title, this.index, itemIndex, skipModal, feedId, allowTrackProgress) }
                    meta.itemIndex = index
                    val duration =
                        formatDurationMinutes(stringResources, session.duration.toLong())

                    // The title combines the session order with its formatted duration. Every
                    // row's ContentCollection carries the same course-level progress and source
                    // COURSE.
                    CourseSessionItem(
                        session.id,
                        title = stringResources.getFormattedString(
                            args = *arrayOf(session.order.toString(), duration),
                            stringRes = R.string.course_session_index_and_duration
                        ),
                        description = session.title,
                        state,
                        imageUrl = session.description,
                        upgradeTo = session.userData.upgradeTo,
                        contentCollection = ContentCollection(
                            id = course.id,
                            title = course.title,
                            playlistPosition = course.userData.completedSessions,
                            playlistPercent = course.userData.completedPercent,
                            metadata = meta,
                            source = ContentSource.COURSE,
                            upgradeTo = course.userData.upgradeTo
                        ),
                        avatars = header.avatars
                    )
                }
                // A finished course starts again from its first session
                if (course.userData.completedPercent == 100) {
                    // Because WATCHED beats NEXT above, a finished course would have no next row.
                    // Marking the first row restarts the course from it.
                    val first = sessionItems[0]
                    first.state = SessionState.NEXT
                }
                flatItems.addAll(sessionItems)

                // Bundles the page items with the course name and avatars. count is the next
                // session index, which is null for a locked course.
                val response = UpgradeOffer().apply {
                    name = course.title
                    teacherAvatars = header.avatars
                    items = flatItems
                    count = nextSessionIndex
                    upgradeTo = course.userData.upgradeTo
                }
                response
            }
        }
    }

    companion object {
        /**
         * Exposed as a static method so Java callers need no companion reference.
         */
        @JvmStatic
        fun findNextSessionIndex(course: MCCourse): Int? {
            // A locked course has no next session. Otherwise the result is the order of the first
            // session without completedAt, minus 1. For example, orders 1 to 4 with 1 and 2
            // completed give 3 - 1 = 2.
            return if (!course.userData.locked) {
                val closestIndex = course.sessions.firstOrNull { it.userData.completedAt == null }?.order
                // When every session is completed the result falls back to 0. The outer maxOf
                // keeps the result at 0 or above, so an order of 0 cannot give -1.
                maxOf(if (closestIndex != null) closestIndex - 1 else 0, 0)
            } else {
                null
            }
        }
    }

}
