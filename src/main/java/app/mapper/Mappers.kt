/*
 * Converts GraphQL model objects into the app's MC domain types through extension functions, one
 * for each source type. Larger mappers call smaller ones. toTagFeed maps each collection with
 * toCollection, which maps singles and courses inline and hands topics, features, posters, quick
 * links, bundles and producers to their own mappers. Contributors, producers and images pass down
 * to toContributor, toProducer and toSignedUrl. No state is kept between calls. Missing optional
 * values become defaults such as empty strings, zero, empty lists or default MC objects, and dates
 * are turned to text before AnalyticsHelper parses them.
 */
package app.mapper

import app.format.AnalyticsHelper
import app.graphql.model.AccessLimitsData
import app.graphql.model.AnnouncementData
import app.graphql.model.BundleDataMixedResult
import app.graphql.model.BundleUserData2
import app.graphql.model.ButtonData
import app.graphql.model.CollectionData
import app.graphql.model.ContributorData
import app.graphql.model.CourseData
import app.graphql.model.CourseSessionData
import app.graphql.model.CourseSessionUserData
import app.graphql.model.CourseUserData
import app.graphql.model.DailyData
import app.graphql.model.DailySingleData
import app.graphql.model.FeatureData
import app.graphql.model.FeedData
import app.graphql.model.MediaData
import app.graphql.model.PlanData
import app.graphql.model.PosterData2
import app.graphql.model.ProducerData
import app.graphql.model.ProducerDataMixedResult
import app.graphql.model.ProducerInfo
import app.graphql.model.QuickLinkData
import app.graphql.model.QuoteData
import app.graphql.model.SignedUrlData
import app.graphql.model.SingleData
import app.graphql.model.SingleVariantData
import app.graphql.model.TopicData
import app.graphql.model.UserAccountData
import app.input.ResultStatus
import app.signup.IntPair
import app.signup.MCUserNotice
import app.signup.UserProfile
import com.daltetia.android.domain.usecase.common.MCAccessPassDuration
import com.daltetia.android.domain.usecase.common.MCAccessPassSource
import com.daltetia.android.domain.usecase.common.MCActivityLayout
import com.daltetia.android.domain.usecase.common.MCActivityUserData
import com.daltetia.android.domain.usecase.common.MCAnnouncement
import com.daltetia.android.domain.usecase.common.MCAnnouncementPriority
import com.daltetia.android.domain.usecase.common.MCBaseResult
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCBundleUserData
import com.daltetia.android.domain.usecase.common.MCButton
import com.daltetia.android.domain.usecase.common.MCButtonIcon
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCContributor
import com.daltetia.android.domain.usecase.common.MCContributorType
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCCourseSession
import com.daltetia.android.domain.usecase.common.MCCourseSessionUserData
import com.daltetia.android.domain.usecase.common.MCCourseUserData
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCDailyUserData
import com.daltetia.android.domain.usecase.common.MCEmptyResult
import com.daltetia.android.domain.usecase.common.MCFeature
import com.daltetia.android.domain.usecase.common.MCMedia
import com.daltetia.android.domain.usecase.common.MCMediaType
import com.daltetia.android.domain.usecase.common.MCMixedResult
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import com.daltetia.android.domain.usecase.common.MCPage
import com.daltetia.android.domain.usecase.common.MCPaymentStore
import com.daltetia.android.domain.usecase.common.MCPlan
import com.daltetia.android.domain.usecase.common.MCPlanDiscount
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCPlayerAction
import com.daltetia.android.domain.usecase.common.MCPlayerOptions
import com.daltetia.android.domain.usecase.common.MCPoster
import com.daltetia.android.domain.usecase.common.MCProducer
import com.daltetia.android.domain.usecase.common.MCProducerType
import com.daltetia.android.domain.usecase.common.MCQuickLink
import com.daltetia.android.domain.usecase.common.MCQuote
import com.daltetia.android.domain.usecase.common.MCRating
import com.daltetia.android.domain.usecase.common.MCSignedUrl
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCSingleActivity
import com.daltetia.android.domain.usecase.common.MCSingleType
import com.daltetia.android.domain.usecase.common.MCSingleUserData
import com.daltetia.android.domain.usecase.common.MCSingleVariant
import com.daltetia.android.domain.usecase.common.MCSingleVariantUserData
import com.daltetia.android.domain.usecase.common.MCTag
import com.daltetia.android.domain.usecase.common.MCTagAccess
import com.daltetia.android.domain.usecase.common.MCTagFeed
import com.daltetia.android.domain.usecase.common.MCTagFeedReference
import com.daltetia.android.domain.usecase.common.MCTextActivity
import com.daltetia.android.domain.usecase.common.MCTopic
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Locale

/**
 * Builds an MCTopic. A missing subtitle or deep link becomes an empty string, and a missing image
 * becomes a default MCSignedUrl. The full-width half-height cover is filled from the source's
 * quarter-height cover, the same pairing toTagFeed uses for its tag.
 */
fun TopicData.toTopic() = MCTopic(
    id = id,
    slug = slug,
    title = title,
    subTitle = subtitle ?: "",
    description = description,
    inlineTitle = inlineTitle,
    fullWidthHalfHeightCoverImage = fullWidthQuarterHeightCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
    halfWidthCardImage = halfWidthCardImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
    deepLink = deepLink ?: "",
    // Only a LinkedHashMap payload is taken over; anything else becomes an empty map
    deepLinks = deepLinks as? LinkedHashMap<String, String> ?: emptyMap(),
)

/**
 * Packs the guest pass limit and the remaining count, in that order, with -1 for either value when
 * it is absent. For example, a limit of 5 with no remaining count gives IntPair(5, -1).
 */
fun AccessLimitsData.toIntRange(): IntPair {
    return IntPair(guestPassLimit ?: -1, guestPassRemaining ?: -1)
}

/**
 * Builds the user profile. Missing info becomes notices, each subscription becomes an
 * MCPlanSubscription with its plan, and the access pass fields go through their from lookups.
 */
fun UserAccountData.toSubscription(): UserProfile {
    // toMutableList gives a new list, so later changes to the profile's cohorts do not touch the
    // source list.
    val cohortList: MutableList<String> = cohorts.toMutableList()
    // A null missingInfo gives no notices. Otherwise there is one notice for each entry, in the
    // same order.
    val notices: List<MCUserNotice> = missingInfo?.map {
        val value: String? = it.rawValue
        // Unrecognised values fall back to UNKNOWN
        try {
            // The raw value is upper-cased with Locale.ROOT so the enum lookup does not depend on
            // the device language. A value such as "abc" is looked up as "ABC".
            MCUserNotice.valueOf(value?.uppercase(Locale.ROOT) ?: "")
        } catch (e: IllegalArgumentException) {
            MCUserNotice.UNKNOWN
        }
    } ?: emptyList()
    // Each subscription carries its plan, mapped with toPlan. The list is then sorted by expiry
    // date, earliest first. sortedBy is stable, so subscriptions with equal dates keep the server
    // order.
    val sortedSubscriptions = subscriptions.map {
        val subscription = it.planSubscriptionData
        val plan = subscription.plan.planData.toPlan()
        val paymentStore = MCPaymentStore.from(subscription.store.rawValue)
        // Dates are turned to text before parsing. If the source date is null, toString gives the
        // text "null", and that is what parseDate receives.
        val autoRenewsAt = AnalyticsHelper.parseDate(subscription.autoRenewsAt.toString())
        val expiresAt = AnalyticsHelper.parseDate(subscription.expiresAt.toString())
        // The arguments are positional, so their order must match the MCPlanSubscription
        // constructor: id, expiry, active flag, auto-renew flag (false when missing), renewal
        // date, store, plan.
        MCPlanSubscription(
            subscription.id,
            expiresAt,
            subscription.active,
            subscription.autoRenews ?: false,
            autoRenewsAt,
            paymentStore,
            plan,
        )
    }.sortedBy { it.expiresAt }
    // The arguments are positional here too. Email falls back to an empty string, the ninth
    // argument is always false, and hasActiveSubscription falls back to false.
    return UserProfile(
        cohortList,
        email ?: "",
        firstName,
        fullName,
        id,
        lastName,
        publicId,
        notices,
        false,
        sortedSubscriptions,
        hasActiveSubscription ?: false,
        MCAccessPassSource.from(accessPassSource?.rawValue),
        MCAccessPassDuration.from(accessPassDuration?.rawValue),
        AnalyticsHelper.parseDate(accessPassEndsAt.toString()),
        MCUpgradeTo.from(upgradeTo?.rawValue),
    )
}

/**
 * Decides whether a bundle inside a collection becomes a full MCBundle or an MCFeature card. The
 * status comes from the collection's layout, which toCollection passes in.
 */
fun toResult(resultStatus: ResultStatus, bundle: BundleDataMixedResult): MCBaseResult {
    // Only the second and third bundle types can be shown as a feature card
    val ordinal = bundle.bundleType.ordinal
    // The check uses the enum's declaration position, so reordering the bundleType constants
    // changes which bundles can become features. Example: ordinal 0 always gives an MCBundle,
    // while ordinal 2 gives an MCFeature unless the status is IN_PROGRESS.
    return if (ordinal != 1 && ordinal != 2) {
        bundle.toBundle()
    } else if (resultStatus == ResultStatus.IN_PROGRESS) {
        bundle.toBundle()
    } else {
        // The feature card uses the bundle's cell image, the same one toBundle uses for
        // cellImage. It has no height ratio, unlike features mapped by toFeature.
        MCFeature(
            id = bundle.id,
            title = bundle.title,
            coverImage = bundle.cellImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
            heightRatio = null,
        )
    }
}

/**
 * A missing subtitle, deep link or description becomes an empty string. The priority's raw value,
 * or null when the priority is absent, is handed to MCAnnouncementPriority.from.
 */
fun AnnouncementData.toAnnouncement(): MCAnnouncement {
    return MCAnnouncement(
        title = title,
        subtitle = subtitle ?: "",
        deeplink = deeplink ?: "",
        priority = MCAnnouncementPriority.from(priority?.rawValue),
        description = description ?: "",
    )
}

/**
 * Both coverImageSquare and coverImage come from coverImage, while the cell image uses
 * cellImage. A missing sessionsCount becomes 0.
 */
fun BundleDataMixedResult.toBundle(): MCBundle {
    // The bundle type is looked up here from its raw value, while toResult decides on the same
    // enum's ordinal. The curator defaults to an empty MCProducer. userData.bundleUserData is read
    // without a null check.
    return MCBundle(
        id,
        MCBundleType.from(bundleType.rawValue),
        title,
        label = label ?: "",
        coverImageSquare = this.coverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        coverImage = this.coverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        cellImage = this.cellImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        curator = curator?.producerData?.toProducer() ?: MCProducer(),
        sessionsCount = sessionsCount ?: 0,
        posterImage = this.posterImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        cardImage = this.fullCardImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        userData = userData.bundleUserData.toBundleUserData(),
        isNew = isNew ?: false,
        tags = tags,
        deepLink = deepLink ?: "",
    )
}

/**
 * Maps the user's bundle state by position. The lock state goes through MCTagAccess.from, the
 * free-access end and join dates are parsed from text, and the completion percent, completed
 * sessions and next session index each default to 0.
 */
fun BundleUserData2.toBundleUserData(): MCBundleUserData {
    return MCBundleUserData(
        MCTagAccess.from(bundleLocked.rawValue),
        AnalyticsHelper.parseDate(freeAccessEndsAt.toString()),
        AnalyticsHelper.parseDate(joinedAt.toString()),
        joined,
        bundleCompletedPercent ?: 0,
        bundleCompletedSessions ?: 0,
        nextSessionIndex ?: 0,
        upgradeTo = MCUpgradeTo.from(upgradeTo?.rawValue),
        isFavourite = favourite ?: false
    )
}

/**
 * Title, link and subtitle are copied as they are. The icon's raw value, or null, goes through
 * MCButtonIcon.from.
 */
fun ButtonData.toButton(): MCButton {
    return MCButton(
        title = title,
        icon = MCButtonIcon.from(icon?.rawValue),
        link = link,
        subtitle = subtitle,
    )
}

/**
 * Maps every entry of results.items in order, so the output list has the same length as the input.
 * A null item, or one with none of the known variants, becomes MCEmptyResult.
 */
fun CollectionData.toCollection(): MCCollection {
    val items = results.items.map { item ->
        val onSingle = item?.onSingle
        val onCourse = item?.onCourse
        val onTopic = item?.onTopic
        val onFeature = item?.onFeature
        val onPoster = item?.onPoster
        val onQuickLink = item?.onQuickLink
        val onBundle = item?.onBundle
        val onProducer = item?.onProducer
        // The branches are tried in order and the first non-null variant wins: single, course,
        // topic, feature, poster, quick link, bundle, producer. An item carrying several variants
        // is therefore mapped by the earliest branch.
        val result: MCBaseResult = if (onSingle != null) {
            // Singles are mapped inline here, not through toSingleDetail. Only the medium cover
            // and the widget moment image are set, and quote, course, variants and the other
            // images keep the MCSingle defaults.
            val singleInfo = onSingle.singleInfo
            val singleType = MCSingleType.from(singleInfo.singleType.rawValue)
            // Null contributor entries are dropped. Each remaining one maps its producer with
            // toProducerDetail, the ProducerInfo mapping, and not with toProducer.
            val contributors = singleInfo.contributors.filterNotNull().map { contributor ->
                val contributorInfo = contributor.contributorInfo
                MCContributor(
                    id = contributorInfo.id,
                    type = MCContributorType.from(contributorInfo.type.rawValue),
                    producer = contributorInfo.producer.producerInfo.toProducerDetail(),
                )
            }
            val singleUserData = singleInfo.userData
            // A missing lock flag means locked (true), while missing play progress means 0. The
            // last-played variant and the default variant are not passed, unlike in toSingle.
            val userData = MCSingleUserData(
                singleUserData.isFavourite,
                singleUserData.lastPlayedPercent ?: 0,
                AnalyticsHelper.parseDate(singleUserData.lastPlayedAt.toString()),
                singleUserData.singleLocked ?: true,
                singleUserData.lastPlayedSeconds ?: 0,
                AnalyticsHelper.parseDate(singleUserData.feedScheduledAt.toString()),
                upgradeTo = MCUpgradeTo.from(singleUserData.upgradeTo?.rawValue),
            )
            // The medium cover and the widget moment image are taken over as they are named.
            // When ratings are absent, average stays null and total becomes -1.
            MCSingle(
                singleInfo.id,
                singleType,
                singleInfo.title,
                singleInfo.description,
                mediumCoverImage = singleInfo.mediumCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                widgetMomentImage = singleInfo.widgetMomentImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                owner = singleInfo.owner?.producerInfo?.toProducerDetail() ?: MCProducer(),
                contributors = contributors,
                userData = userData,
                tags = singleInfo.tagSlugs.filterNotNull(),
                releaseDate = AnalyticsHelper.parseDate(singleInfo.releaseDate.toString()),
                deeplink = singleInfo.deepLink ?: "",
                isNew = singleInfo.isNew ?: false,
                label = singleInfo.label,
                shortLabel = singleInfo.shortLabel,
                ratings = MCRating(
                    average = singleInfo.ratings?.average,
                    total = singleInfo.ratings?.total ?: -1
                ),
            )
        } else if (onCourse != null) {
            // Course items keep only card-level fields. Description, release date and sessions are
            // left to the MCCourse defaults, unlike in toCourse.
            val courseDataMixedResult = onCourse.courseDataMixedResult
            MCCourse(
                courseDataMixedResult.id,
                courseDataMixedResult.title,
                owner = courseDataMixedResult.owner?.producerData?.toProducer() ?: MCProducer(),
                contributors = courseDataMixedResult.contributors.map { it.contributorData.toContributor() },
                sessionsCount = courseDataMixedResult.sessionsCount ?: 0,
                userData = courseDataMixedResult.userData.courseUserData.toCourseUserData(),
                cardImage = courseDataMixedResult.fullCardImage?.signedUrlData?.toSignedUrl()
                    ?: MCSignedUrl(),
                isNew = courseDataMixedResult.isNew ?: false,
                label = courseDataMixedResult.label,
            )
        } else if (onTopic != null) {
            onTopic.topicData.toTopic()
        } else if (onFeature != null) {
            onFeature.featureData.toFeature()
        } else if (onPoster != null) {
            onPoster.posterData.toPoster()
        } else if (onQuickLink != null) {
            onQuickLink.quickLinkData.toQuickLink()
        } else if (onBundle != null) {
            // The collection's own layout is passed as the status, or UNKNOWN__ when it is absent.
            // toResult compares that value with IN_PROGRESS.
            toResult(layout ?: ResultStatus.UNKNOWN__, onBundle.bundleDataMixedResult)
        } else if (onProducer != null) {
            onProducer.producerDataMixedResult.toProducerSummary()
        } else {
            MCEmptyResult()
        }
        result
    }
    // The paging values are copied unchanged from the response.
    val page = MCPage(
        take = results.page.take,
        skip = results.page.skip,
        total = results.page.total,
    )
    // A missing layout is looked up with the text "UNKNOWN" rather than with null.
    val collectionLayout = MCCollectionLayout.from(this.layout?.rawValue ?: "UNKNOWN")
    // The mixed result's type comes from the results' raw type. A missing moreButton stays null,
    // and a missing skipModal becomes false.
    return MCCollection(
        id,
        title,
        collectionLayout,
        description ?: "",
        MCMixedResult(
            type = MCMixedResultType.from(this.results.type.rawValue),
            items = items,
        ),
        subtitle ?: "",
        moreButton?.buttonData?.toButton(),
        page = page,
        skipModal = skipModal ?: false,
    )
}

/**
 * Maps one contributor together with its producer, through toProducer. The course and single
 * mappers use it for their contributor lists.
 */
fun ContributorData.toContributor(): MCContributor {
    return MCContributor(
        id = this.id,
        type = MCContributorType.from(this.type.rawValue),
        producer = this.producer.producerData.toProducer(),
    )
}

/**
 * Builds the full course. cardImage is taken from coverImage, a missing sessionsCount becomes 0
 * and a missing preview text becomes an empty string.
 */
fun CourseData.toCourse(): MCCourse {
    val title = this.title
    val id = this.id
    val description = this.description
    val contributors = this.contributors.map { it.contributorData.toContributor() }
    val owner = this.owner?.producerData?.toProducer() ?: MCProducer()
    val cardImage = this.coverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl()
    val episodeCount = this.sessionsCount ?: 0
    val shareImage = this.largeShareImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl()
    val sharePreview = this.previewText ?: ""
    val releaseAt = AnalyticsHelper.parseDate(this.releaseDate.toString())
    // Sessions are sorted by their order field after mapping, so orders 3, 1, 2 come out as 1, 2,
    // 3. Each session keeps only summary fields, and activities are not mapped here.
    val sessions = this.sessions.map {
        MCCourseSession(
            it.id,
            it.order,
            it.title,
            description = it.description,
            duration = it.duration ?: 0,
            userData = it.userData.courseSessionUserData.toCourseSessionUserData(),
        )
    }.sortedBy { it.order }
    val isNew = this.isNew ?: false
    val userData = this.userData.courseUserData.toCourseUserData()
    val label = this.label
    // The first four arguments are positional: id, title, description and release date.
    return MCCourse(
        id,
        title,
        description,
        releaseAt,
        owner = owner,
        contributors = contributors,
        previewText = sharePreview,
        largeShareImage = shareImage,
        sessionsCount = episodeCount,
        userData = userData,
        cardImage = cardImage,
        sessions = sessions,
        isNew = isNew,
        label = label,
    )
}

/**
 * Builds a session with its activities, its two cover images and a stub of its parent course.
 */
fun CourseSessionData.toCourseSession(): MCCourseSession {
    // mapNotNull drops any activity that is neither a text activity nor a single activity, so the
    // list can be shorter than the source. The activities keep the order they arrive in and are
    // not sorted.
    val activities = this.activities.mapNotNull {
        val textActivity = it.onTextActivity
        val singleActivity = it.onSingleActivity
        // Text activities are checked first, so an activity carrying both variants becomes a text
        // activity.
        if (textActivity != null) {
            val text = textActivity.text ?: ""
            MCTextActivity(
                id = textActivity.id,
                order = textActivity.order,
                userData = MCActivityUserData(
                    completedAt = AnalyticsHelper.parseDate(textActivity.userData.completedAt.toString()),
                ),
                required = textActivity.required,
                layout = MCActivityLayout.from(textActivity.layout.rawValue),
                text = text,
            )
        } else if (singleActivity != null) {
            // A missing single becomes a default MCSingle rather than removing the activity.
            MCSingleActivity(
                singleActivity.id,
                singleActivity.order,
                MCActivityUserData(
                    completedAt = AnalyticsHelper.parseDate(singleActivity.userData.completedAt.toString()),
                ),
                singleActivity.required,
                MCActivityLayout.from(singleActivity.layout.rawValue),
                description = singleActivity.description ?: "",
                single = singleActivity.single?.singleData?.toSingleDetail() ?: MCSingle(),
            )
        } else {
            null
        }
    }
    // description, order, userData and duration here are this session's own fields. When the
    // course is absent, a stub with an empty id and title, default user data and no contributors
    // is built, so course is never null.
    return MCCourseSession(
        id = this.id,
        title = this.title,
        description = description,
        activities = activities,
        coverImageLarge = this.coverImageFullWidth?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        coverImageSmall = this.coverImageIcon?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        order = order,
        userData = userData.courseSessionUserData.toCourseSessionUserData(),
        duration = duration ?: 0,
        course = MCCourse(
            this.course?.id ?: "",
            this.course?.title ?: "",
            userData = this.course?.userData?.courseUserData?.toCourseUserData() ?: MCCourseUserData(),
            contributors = this.course?.contributors?.map { it.contributorData.toContributor() }
                ?: listOf()
        )
    )
}

/**
 * A missing lock flag means locked. completedPercent is passed through as it is, while
 * completedActivities defaults to 0.
 */
fun CourseSessionUserData.toCourseSessionUserData(): MCCourseSessionUserData {
    return MCCourseSessionUserData(
        locked = locked ?: true,
        completedAt = AnalyticsHelper.parseDate(completedAt.toString()),
        completedPercent = completedPercent,
        completedActivities = completedActivities ?: 0,
        lastPlayedAt = AnalyticsHelper.parseDate(lastPlayedAt.toString()),
        upgradeTo = MCUpgradeTo.from(upgradeTo?.rawValue),
    )
}

/**
 * Uses the same defaults as the session user data: locked when the flag is missing, and next
 * session index 0. The completion percent and completed sessions are passed through unchanged.
 */
fun CourseUserData.toCourseUserData(): MCCourseUserData {
    return MCCourseUserData(
        locked = locked ?: true,
        isFavourite = isFavourite,
        lastPlayedAt = AnalyticsHelper.parseDate(lastPlayedAt.toString()),
        completedAt = AnalyticsHelper.parseDate(completedAt.toString()),
        completedPercent = courseCompletedPercent,
        completedSessions = courseCompletedSessions,
        nextSessionIndex = nextSessionIndex ?: 0,
        upgradeTo = MCUpgradeTo.from(upgradeTo?.rawValue),
    )
}

/**
 * Moment and meditation stay null when absent, and played becomes an empty list. Missing user data
 * gives zero counts. Unlike the other mappers, a missing lock flag here means unlocked (false).
 */
fun DailyData.toDaily(): MCDaily {
    return MCDaily(
        id = id ?: "",
        moment = this.moment?.dailySingleData?.toSingle(),
        meditation = this.meditation?.dailySingleData?.toSingle(),
        played = this.played?.map { it.dailySingleData.toSingle() } ?: listOf(),
        userData = MCDailyUserData(
            userData?.playCount ?: 0,
            userData?.playLimit ?: 0,
            userData?.isLastInSeries ?: false,
            userData?.locked ?: false
        )
    )
}

/**
 * The deep link is passed as text. heightRatio is passed through as the relative
 * height.
 */
fun FeatureData.toFeature(): MCFeature {
    return MCFeature(
        id = id,
        title = title,
        coverImage = cardImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        deepLink = deepLink.toString(),
        heightRatio = heightRatio,
    )
}

/**
 * Builds one media entry by position, as used for the chapters of a variant. singleType comes from
 * the owning single through toSingleVariant. The source URL is wrapped directly, while the
 * transcript URL, possibly null, goes through AnalyticsHelper.parseUrl.
 */
fun MediaData.toMedia(singleType: MCSingleType): MCMedia {
    return MCMedia(
        id,
        MCMediaType.from(type.rawValue),
        duration ?: 0,
        initialFrame?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        MCSignedUrl(source.url.toString()),
        singleType,
        variantLabel,
        variantDescription,
        chapterLabel ?: "",
        skipOnReplay ?: false,
        canSkipTo ?: false,
        aspect,
        backgroundFullWidthImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        MCSignedUrl(AnalyticsHelper.parseUrl(transcript?.url)),
    )
}

/**
 * currentPrice stays null when there is no price. The plan type is looked up from productCode.
 */
fun PlanData.toPlan(): MCPlan {
    // When discount is absent, the label is empty, percentOff is 0f and redeemBy is parsed from
    // the text "null", because null.toString() gives that text.
    return MCPlan(
        id = id,
        googleAlias = googleAlias ?: "",
        name = name,
        renewalInterval = MCPlanRenewal.from(renewalInterval.rawValue),
        currentPrice = price?.price,
        currencyCode = price?.currencyCode ?: "",
        planType = MCPlanType.from(productCode ?: ""),
        discount = MCPlanDiscount(
            label = discount?.label ?: "",
            redeemBy = AnalyticsHelper.parseDate(discount?.redeemBy.toString()),
            percentOff = discount?.percentOff?.toFloat() ?: 0f
        ),
        googleDiscountCode = googleDiscountCode ?: "",
    )
}

/**
 * A missing showTitles flag becomes false and a missing subtitle becomes an empty string.
 * deepLink.toString() would give the text "null" for a null link.
 */
fun PosterData2.toPoster(): MCPoster {
    return MCPoster(
        id = id,
        posterImage = posterImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        deepLink = deepLink.toString(),
        title = title,
        showTitles = showTitles ?: false,
        subtitle = subtitle ?: ""
    )
}

/**
 * `as?` checks only the map class at runtime; the String type arguments are not verified.
 * Any other map type becomes an empty map.
 */
fun ProducerData.toProducer(): MCProducer {
    // The small square avatar is filled from the eighth-width square avatar, and the announcement
    // stays null when it is absent.
    return MCProducer(
        id,
        slug = slug,
        feedId = feedId,
        shortName = shortName,
        fullName = fullName ?: "",
        type = MCProducerType.from(type.rawValue),
        smallSquareAvatar = eighthWidthSquareAvatar?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        mediumAvatar = mediumAvatar?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        mediumCellImage = mediumCellImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        announcement = announcement?.announcementData?.toAnnouncement(),
        blurb = blurb ?: "",
        deepLinks = deepLinks as? LinkedHashMap<String, String> ?: emptyMap()
    )
}

/**
 * Builds the reduced producer used in mixed results. Only id, type, avatar and deep links are set,
 * and the avatar slot is filled from mediumCellImage.
 */
fun ProducerDataMixedResult.toProducerSummary(): MCProducer {
    return MCProducer(
        id,
        type = MCProducerType.from(type.rawValue),
        smallSquareAvatar = mediumCellImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        deepLinks = deepLinks as? LinkedHashMap<String, String> ?: emptyMap()
    )
}

/**
 * id, feedId and shortName are positional, and the other MCProducer fields keep their defaults.
 * The deep links follow the same LinkedHashMap rule as in toProducer.
 */
fun ProducerInfo.toProducerDetail(): MCProducer {
    return MCProducer(
        id,
        feedId,
        shortName,
        type = MCProducerType.from(type.rawValue),
        smallSquareAvatar = eighthWidthSquareAvatar?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        deepLinks = deepLinks as? LinkedHashMap<String, String> ?: emptyMap()
    )
}

/**
 * The title comes from nullableTitle, the icon is turned to text (empty when missing), and the
 * deep link goes through AnalyticsHelper.parseUrl.
 */
fun QuickLinkData.toQuickLink(): MCQuickLink {
    return MCQuickLink(
        id = id,
        title = nullableTitle ?: "",
        subtitle = subtitle ?: "",
        icon = icon?.toString() ?: "",
        deeplink = AnalyticsHelper.parseUrl(deepLink),
    )
}

/**
 * id and text are copied. Only the attribution and the two share images have defaults.
 */
fun QuoteData.toQuote(): MCQuote {
    return MCQuote(
        id = id,
        text = text,
        attribution = attribution ?: "",
        sharePreview = sharePreview?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        shareImage = shareImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
    )
}

/**
 * Shared by the image fields throughout the file. Both URLs are turned to text and the aspect is
 * copied unchanged.
 */
fun SignedUrlData.toSignedUrl(): MCSignedUrl {
    return MCSignedUrl(
        url = url.toString(),
        originalUrl = originalUrl.toString(),
        aspect = aspect
    )
}

/**
 * Builds the full single used by the daily data, with quote, owner, contributors, user data and
 * variants. Missing progress values default to 0, a missing lock flag means locked, and missing
 * variant ids become empty strings.
 */
fun DailySingleData.toSingle(): MCSingle {
    val type = MCSingleType.from(singleType.rawValue)
    val singleUserData = MCSingleUserData(
        userData.isFavourite,
        userData.lastPlayedPercent ?: 0,
        AnalyticsHelper.parseDate(userData.lastPlayedAt.toString()),
        userData.singleLocked ?: true,
        userData.lastPlayedSeconds ?: 0,
        AnalyticsHelper.parseDate(userData.feedScheduledAt.toString()),
        userData.lastPlayedVariantId ?: "",
        userData.defaultVariant ?: "",
        MCUpgradeTo.from(userData.upgradeTo?.rawValue),
    )
    // The course is a stub built from courseId and courseTitle, and tags are passed as they are.
    // Missing ratings give a null average and a total of -1. Each variant receives this single's
    // type, so its chapters carry it.
    return MCSingle(
        id,
        type,
        title,
        description,
        fullCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        mediumCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        mediumCellImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        smallSquareCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        widgetMomentImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        quote?.quoteData?.toQuote(),
        owner?.producerData?.toProducer() ?: MCProducer(),
        contributors.map { it.contributorData.toContributor() },
        singleUserData,
        MCCourse(course?.courseId ?: "", course?.courseTitle ?: ""),
        tags = tagSlugs,
        releaseDate = AnalyticsHelper.parseDate(releaseDate.toString()),
        deeplink = deepLink ?: "",
        isNew = isNew ?: false,
        label = label,
        shortLabel = shortLabel,
        ratings = MCRating(
            average = ratings?.average,
            total = ratings?.total ?: -1
        ),
        variants = variants?.map { it.singleVariantData.toSingleVariant(type) } ?: listOf(),
    )
}

/**
 * This builds the same mapping as DailySingleData.toSingle. A change to one of them usually
 * belongs in both.
 */
fun SingleData.toSingleDetail(): MCSingle {
    // The mapping differs from toSingle in two places: the course stub reads course.id and
    // course.title, and null tag slugs are dropped.
    val type = MCSingleType.from(singleType.rawValue)
    val singleUserData = MCSingleUserData(
        userData.isFavourite,
        userData.lastPlayedPercent ?: 0,
        AnalyticsHelper.parseDate(userData.lastPlayedAt.toString()),
        userData.singleLocked ?: true,
        userData.lastPlayedSeconds ?: 0,
        AnalyticsHelper.parseDate(userData.feedScheduledAt.toString()),
        userData.lastPlayedVariantId ?: "",
        userData.defaultVariant ?: "",
        MCUpgradeTo.from(userData.upgradeTo?.rawValue),
    )
    return MCSingle(
        id,
        type,
        title,
        description,
        fullCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        mediumCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        mediumCellImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        smallSquareCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        widgetMomentImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        quote?.quoteData?.toQuote(),
        owner?.producerData?.toProducer() ?: MCProducer(),
        contributors.map { it.contributorData.toContributor() },
        singleUserData,
        MCCourse(course?.id ?: "", course?.title ?: ""),
        tags = tagSlugs.filterNotNull(),
        releaseDate = AnalyticsHelper.parseDate(releaseDate.toString()),
        deeplink = deepLink ?: "",
        isNew = isNew ?: false,
        label = label,
        shortLabel = shortLabel,
        ratings = MCRating(
            average = ratings?.average,
            total = ratings?.total ?: -1
        ),
        variants = variants?.map { it.singleVariantData.toSingleVariant(type) } ?: listOf(),
    )
}

/**
 * A missing duration becomes -1, and missing chapters or actions give an empty list. Missing
 * player options or user data give default-constructed objects.
 */
fun SingleVariantData.toSingleVariant(singleType: MCSingleType): MCSingleVariant {
    return MCSingleVariant(
        id,
        label ?: "",
        description ?: "",
        duration ?: -1,
        chapters?.map { it.mediaData.toMedia(singleType) } ?: listOf(),
        playerOptions?.playerOptionsData?.let { options ->
            MCPlayerOptions(
                options.actions?.map { MCPlayerAction.from(it.rawValue) } ?: listOf()
            )
        } ?: MCPlayerOptions(),
        userData?.singleVariantUserData?.let {
            // Only the last played date is taken from the variant's user data.
            MCSingleVariantUserData(AnalyticsHelper.parseDate(it.lastPlayedAt.toString()))
        } ?: MCSingleVariantUserData()
    )
}

/**
 * Builds a tag feed with its tag, its collections, its related feeds and its announcement.
 */
fun FeedData.toTagFeed(): MCTagFeed {
    // When the tag is absent, every tag field falls back to an empty string or a default image, so
    // feedTag is never null.
    val tagData = tag?.tagData
    val feedTag = MCTag(
        tagData?.id ?: "",
        tagData?.title ?: "",
        description = tagData?.description ?: "",
        subTitle = tagData?.subtitle ?: "",
        halfWidthCardImage = tagData?.halfWidthCardImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        fullWidthHalfHeightCoverImage = tagData?.fullWidthQuarterHeightCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl()
    )
    // Each collection goes through toCollection, so a feed's items use the same variant dispatch.
    // Related feeds keep only id, title (empty when missing) and change date. A missing list gives
    // an empty one.
    return MCTagFeed(
        id,
        title,
        description,
        tag = feedTag,
        subtitle = subtitle ?: "",
        fullWidthHalfHeightCoverImage = fullWidthHalfHeightCoverImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
        collections = collections.map { it.collectionData.toCollection() },
        relatedFeeds = relatedFeeds?.map { tagRef ->
            val reference = tagRef.tagFeedReferenceData
            MCTagFeedReference(
                id = reference.id,
                title = reference.title ?: "",
                lastChangedAt = AnalyticsHelper.parseDate(reference.lastChangedAt.toString())
            )
        } ?: listOf(),
        announcement = announcement?.announcementData?.toAnnouncement()
    )
}
