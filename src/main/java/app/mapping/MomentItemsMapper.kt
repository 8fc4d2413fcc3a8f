/*
 * Turns a domain model into a list of UI items for a moment or single details screen, wrapped in
 * one result item. The constructor's kind picks the branch: 0 reads an MCDaily and returns a
 * DetailsItem, and any other value reads an MCSingle and returns a SectionItem. Both branches
 * append, in order, a header, contributor rows, an optional producer row and related collection
 * items. The daily branch also adds a benefits item between the people rows and the collections.
 * loadState decides whether missing data from a cached result becomes skeleton placeholders, and
 * it supplies metadata, a key and header flags.
 */
package app.mapping

import android.text.SpannableString

import androidx.core.content.ContextCompat

import app.mapper.BaseMapper
import content.ContentSource
import app.format.formatRating
import app.imageload.collectionsToItems
import app.imageload.colorSubstrings
import app.imageload.singleToPlayback
import app.items.AnnouncementItem
import app.items.DetailsItem
import app.items.SectionItem
import app.items.PrivoBexBSTeacherItem
import app.items.PrivoBexHeaderItem
import app.items.PrivoBexTeacherItem
import app.items2.CollectionRequest
import app.items2.ContentType
import app.items2.PlusBenefitsItem
import app.items2.SkeletonCollectionItem
import app.items2.SkeletonPrivoBexTeacherItem
import app.model3.SkeletonProgram
import app.result.LoadSource
import app.state.EmptyUiState
import app.feed.FeedItem
import app.util2.getFromEnd
import app.wrap.ContextHolder
import app.wrap.StringResources

import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCContributorType
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCProducerType
import com.daltetia.android.domain.usecase.common.MCSingle

/**
 * loadState and planType may be null; a null loadState means no skeletons are produced, the header
 * hides tags and shows itself, and an empty CollectionMetadata is used.
 */
class MomentItemsMapper(
    stringResources: StringResources,
    val colorResources: ContextHolder,
    val loadState: CollectionRequest?,
    val planType: MCPlanType?,
    val kind: Int,
) : BaseMapper<Any, Any>(stringResources) {

    override fun emptyState(): EmptyUiState {
        return when (kind) {
            0 -> EmptyUiState()
            else -> EmptyUiState()
        }
    }

    /**
     * map must be called with the model type that matches kind; the only check is the cast in each
     * branch.
     */
    override fun map(domainModel: Any): Any {

        return when (kind) {
            0 -> {
                // The cast throws ClassCastException when kind is 0 but the model is not an
                // MCDaily.
                val daily = domainModel as MCDaily

                // run builds the row list; its last expression, the DetailsItem below, becomes the
                // return value of map, and the same list is handed to it as this@run.
                mutableListOf<Any>().run {

                    val playLabel =
                        stringResources.getFormattedString(emptyArray(), R.string.play)


                    // Null when the daily has no moment, so every later use of the playback in
                    // this branch goes through safe calls.
                    val playbackItem = daily.moment?.let { singleToPlayback(
                        it,
                        ContentSource.DAILY,
                        loadState?.metadata ?: CollectionMetadata(),
                        null
                    ) }

                    // A cached result whose playback has no variants gets four SkeletonProgram
                    // variants. showRating on the header carries this flag.
                    val isPlaybackInCache =
                        loadState?.resultType == LoadSource.CACHE
                                && playbackItem?.variants?.isEmpty() == true

                    // isPlaybackInCache can only be true when playbackItem is non-null, because
                    // variants?.isEmpty() == true needs both to exist, so the safe call here never
                    // skips the assignment.
                    if (isPlaybackInCache) {
                        playbackItem?.variants = mutableListOf<SkeletonProgram>().apply {
                            repeat(4) { add(SkeletonProgram()) }
                        }
                    }

                    // Becomes true once any contributor row, skeleton or real, or a producer row
                    // is added; PlusBenefitsItem receives it.
                    var isContributorsAvailable = false

                    // set when a teacher row is only a loading placeholder
                    var hasSkeletonTeacher = false

                    // Missing moment fields fall back to empty strings, false and an empty tag
                    // list, so a daily without a moment still yields a header.
                    val header = PrivoBexHeaderItem(
                        daily.id,
                        daily.moment?.shortLabel ?: "",
                        daily.moment?.title ?: "",
                        daily.moment?.userData?.isFavourite ?: false,
                        daily.moment?.ratings?.average.formatRating(),
                        playbackItem,
                        daily.moment?.userData?.defaultVariant ?: "",
                        daily.moment?.tags ?: emptyList(),
                        showRating = isPlaybackInCache,
                        showTags = loadState?.cached ?: false,
                        showHeader = loadState?.refresh ?: true
                    )

                    // for collapsable description
                    header.description = daily.moment?.description ?: ""
                    // Descriptions over 235 characters get a shortened selectedTag: a
                    // 300-character text gives its first 235 characters plus "...", 238 in all,
                    // while one of exactly 235 leaves selectedTag untouched.
                    if (header.description.length > 235) {
                        header.selectedTag =
                            header.description.take(235) + "..."
                    }

                    add(header)

                    // Null when the moment or its contributors are missing; otherwise one item per
                    // contributor, a mix of skeleton and teacher types.
                    val contributors = daily.moment?.contributors?.map {

                        with(it.producer) {
                            // Skeletons appear only for cached results with an empty name or
                            // avatar URL; a fresh result with the same gaps still gets a real row.
                            if (loadState?.resultType == LoadSource.CACHE
                                && (fullName.isEmpty() || smallSquareAvatar.url.isEmpty())
                            ) {
                                // This flag later skips the producer row and sends control to the
                                // highlighting branch instead.
                                hasSkeletonTeacher = true

                                // return@map makes the skeleton this contributor's element and
                                // skips building the real row.
                                return@map SkeletonPrivoBexTeacherItem(daily.id)
                            }

                            var teacherName = fullName

                            // The label is fetched for every contributor, because it is also
                            // passed to colorSubstrings for rows that are not interviewers.
                            var interviewerLabel =
                                stringResources.getFormattedString(
                                    emptyArray(),
                                    R.string.interviewer_stub
                                )

                            // For an interviewer the label is appended after a space, so a name N
                            // becomes N, a space, then the label.
                            if (it.type == MCContributorType.INTERVIEWER) {
                                teacherName += " $interviewerLabel"
                            }

                            // A producer without an announcement gives a null announcement on the
                            // row.
                            val announcementItem = announcement?.let { a ->
                                AnnouncementItem(
                                    a.title,
                                    a.subtitle,
                                    a.deeplink,
                                    a.description
                                )
                            }

                            // The name is passed to colorSubstrings with the interviewer label and
                            // colorLightBodyText, which is resolved through
                            // colorResources.context, so that holder must carry a context able to
                            // load app colors.
                            PrivoBexBSTeacherItem(
                                id,
                                feedId,
                                stringResources.getFormattedString(
                                    emptyArray(),
                                    R.string.teacher
                                ),
                                teacherName.colorSubstrings(
                                    arrayOf(interviewerLabel),
                                    ContextCompat.getColor(
                                        colorResources.context,
                                        R.color.colorLightBodyText
                                    )
                                ),
                                smallSquareAvatar.url,

                                announcement = announcementItem

                            )
                        }
                    }

                    // A null or empty contributor list adds no rows and leaves
                    // isContributorsAvailable false.
                    if (contributors?.isNotEmpty() == true) {

                        isContributorsAvailable = true

                        addAll(contributors)

                    }

                    val owner = daily.moment?.owner

                    // Runs only for an organization owner and only when no contributor was a
                    // skeleton; a null owner fails the type check and falls to the else branch.
                    if (!hasSkeletonTeacher && owner?.type == MCProducerType.ORGANIZATION) {

                        // Null when the owner has no small square avatar; a real row then gets an
                        // empty string for the photo.
                        val teacherPhoto = owner?.smallSquareAvatar?.url

                        // owner is non-null here because its type matched, so the let always
                        // yields a row, either a skeleton or a real one.
                        val producedByItem = owner?.let {
                            if (loadState?.resultType == LoadSource.CACHE
                                && (it.fullName.isEmpty() || teacherPhoto.isNullOrEmpty())
                            ) {
                                // Same cached-data rule as for contributors, but this skeleton
                                // does not set hasSkeletonTeacher, which is not read after this
                                // point.
                                return@let SkeletonPrivoBexTeacherItem(daily.id)
                            }

                            // The produced-by row shows the plain full name without coloring and
                            // carries no announcement.
                            PrivoBexBSTeacherItem(
                                it.id,
                                it.feedId,
                                stringResources.getFormattedString(
                                    emptyArray(),
                                    R.string.produced_by
                                ),
                                SpannableString(it.fullName),
                                teacherPhoto ?: "",
                            )
                        }

                        // A producer row also makes isContributorsAvailable true before
                        // PlusBenefitsItem is built.
                        if (producedByItem != null) {
                            isContributorsAvailable = true
                            add(producedByItem)
                        }
                    } else {

                        (getFromEnd(this@run, 1) as? PrivoBexTeacherItem)?.apply {
                            // Otherwise the item returned by getFromEnd for this list and 1 is
                            // highlighted, but only when it is a PrivoBexTeacherItem.
                            highlighted = true
                        }
                    }

                    // Added whether or not any people rows exist; the flag tells it which case
                    // applies.
                    add(
                        PlusBenefitsItem(
                            stringResources.getFormattedString(
                                emptyArray(),
                                R.string.single_details_plus_benefits
                            ), isContributorsAvailable
                        )
                    )


                    // A missing moment or missing related collections give an empty list; unlike
                    // the single branch, no load key is passed.
                    val singleItems =
                        daily.moment?.relatedCollections?.collectionsToItems(
                            stringResources,
                            ContentSource.SINGLE,
                            0,
                            planType,
                            null
                        )
                            ?: emptyList()

                    // With no collection items, a cached result shows one SkeletonCollectionItem
                    // placeholder; any other result adds nothing here.
                    if (singleItems.isEmpty()) {
                        if (loadState?.resultType == LoadSource.CACHE) {
                            add(SkeletonCollectionItem(daily.id))
                        } else {
                            addAll(singleItems)
                        }
                    } else {
                        addAll(singleItems)
                    }

                    // locked comes from the daily's own userData, while the title and default
                    // variant come from the moment.
                    DetailsItem(
                        daily.moment?.title ?: "",
                        ContentType.MOMENT,
                        playbackItem,
                        this@run,
                        playLabel,
                        daily.userData.locked,
                        daily.moment?.userData?.defaultVariant ?: ""
                    )
                }
            }

            else -> {

                // Any kind other than 0 lands here, and the cast throws ClassCastException for a
                // model that is not an MCSingle.
                val single = domainModel as MCSingle

                mutableListOf<Any>().run {

                    val playLabel =
                        stringResources.getFormattedString(emptyArray(), R.string.play)

                    // Here the playback is built from the single itself and is never null, so its
                    // variants are read without safe calls; loadState's key is passed too.
                    val playbackItem =
                        singleToPlayback(
                            single,
                            ContentSource.SINGLE,
                            loadState?.metadata ?: CollectionMetadata(),
                            loadState?.key
                        )

                    // Same cached rule as the daily branch: an empty variant list from the cache
                    // is replaced by four SkeletonProgram entries.
                    val isPlaybackInCache =
                        loadState?.resultType == LoadSource.CACHE
                                && playbackItem.variants.isEmpty()

                    if (isPlaybackInCache) {
                        playbackItem.variants = mutableListOf<SkeletonProgram>().apply {
                            repeat(4) { add(SkeletonProgram()) }
                        }
                    }

                    val header = PrivoBexHeaderItem(
                        single.id,
                        single.shortLabel ?: "",
                        single.title,
                        single.userData.isFavourite,
                        single.ratings.average.formatRating(),
                        playbackItem,
                        single.userData.defaultVariant,
                        single.tags,
                        showRating = isPlaybackInCache,
                        showTags = loadState?.cached ?: false,
                        showHeader = loadState?.refresh ?: true
                    )

                    // Same 235-character truncation as the daily branch.
                    header.description = single.description
                    if (header.description.length > 235) {
                        header.selectedTag =
                            header.description.take(235) + "..."
                    }
                    add(header)

                    // set when a teacher row is only a loading placeholder
                    var hasSkeletonTeacher = false

                    // hasSkeletonTeacher is written inside this map and read in the following let,
                    // which runs only after every contributor is mapped, so the producer decision
                    // sees all skeletons.
                    single.contributors.map {

                        with(it.producer) {
                            if (loadState?.resultType == LoadSource.CACHE
                                && (fullName.isEmpty() || smallSquareAvatar.url.isEmpty())
                            ) {
                                hasSkeletonTeacher = true

                                return@map SkeletonPrivoBexTeacherItem(single.id)
                            }
                            var teacherName = fullName

                            var interviewerLabel =
                                stringResources.getFormattedString(
                                    emptyArray(),
                                    R.string.interviewer_stub
                                )

                            if (it.type == MCContributorType.INTERVIEWER) {
                                teacherName += " $interviewerLabel"
                            }

                            val announcementItem = announcement?.let { a ->
                                AnnouncementItem(
                                    a.title,
                                    a.subtitle,
                                    a.deeplink,
                                    a.description
                                )
                            }
                            PrivoBexBSTeacherItem(
                                id,
                                feedId,
                                stringResources.getFormattedString(
                                    emptyArray(),
                                    R.string.teacher
                                ),
                                teacherName.colorSubstrings(
                                    arrayOf(interviewerLabel),
                                    ContextCompat.getColor(
                                        colorResources.context,
                                        R.color.colorLightBodyText
                                    )
                                ),
                                smallSquareAvatar.url,

                                announcement = announcementItem

                            )
                        }
                    }.let {

                        if (it.isNotEmpty()) {

                            addAll(it)

                        }

                        val owner = single.owner

                        if (!hasSkeletonTeacher && owner.type == MCProducerType.ORGANIZATION) {
                            val teacherPhoto =
                                owner.smallSquareAvatar.url

                            // An if expression takes the place of the daily branch's let, with the
                            // same skeleton rule for cached owners missing a name or photo.
                            val producedByItem =
                                if (loadState?.resultType == LoadSource.CACHE
                                    && (owner.fullName.isEmpty()
                                            || teacherPhoto.isNullOrEmpty())
                                ) {
                                    SkeletonPrivoBexTeacherItem(single.id)
                                } else
                                    PrivoBexBSTeacherItem(
                                        owner.id,
                                        owner.feedId,
                                        stringResources.getFormattedString(
                                            emptyArray(),
                                            R.string.produced_by
                                        ),
                                        SpannableString(owner.fullName),
                                        teacherPhoto ?: "",
                                    )
                            // This branch tracks no contributor flag and adds no PlusBenefitsItem,
                            // so the producer row goes straight before the collections.
                            add(producedByItem)
                        } else {
                            (getFromEnd(this@run, 1) as? PrivoBexTeacherItem)
                                ?.apply {
                                    highlighted = true
                                }
                        }
                    }

                    // Passes loadState's key, unlike the daily branch, and an empty result from
                    // the cache becomes one SkeletonCollectionItem.
                    single.relatedCollections.collectionsToItems(
                        stringResources,
                        ContentSource.SINGLE,
                        0,
                        planType,
                        loadState?.key
                    ).let {
                        if (it.isEmpty()) {
                            if (loadState?.resultType == LoadSource.CACHE) {
                                add(SkeletonCollectionItem(single.id))
                            } else {
                                addAll(it)
                            }
                        } else {
                            addAll(it)
                        }
                    }

                    // The content type comes from ContentType.singleTypes applied to the name of
                    // the single's type; the finished list goes in as this@run.
                    SectionItem(
                        single.title,
                        ContentType.singleTypes(single.singleType.name),
                        playbackItem,
                        this@run,
                        playLabel,
                        single.userData.locked,
                        single.userData.defaultVariant
                    )
                }
            }
        }
    }
}
