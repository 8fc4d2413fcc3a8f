/*
 * Defines the UserDailyMetrics GraphQL operation over a date range, and its eight constructor
 * properties are the operation's variables. c() hands their serialization to ShortcutHelper, a()
 * wraps UserDailyMetricsAdapter for the response, and b() supplies the document text. The query
 * asks for each day's date, the tag collections of its played singles and its mood check-in, with
 * image sizes taken from the width and height variables. id() and name() return constants, so
 * every instance reports the same identity whatever its variables.
 */
package app.graphql

import app.graphql.adapter.UserDailyMetricsAdapter
import app.integration.ShortcutHelper

/**
 * startDate and endDate are plain strings even though the document types them Date!, so their
 * format is left to the variable writer. The size values are independent: nothing here derives
 * halfWidth or eighthWidth from fullWidth. collectionPageTake and collectionPageSkip page every
 * played collection alike. For example, take 10 with skip 20 asks for the window after the first
 * 20 items, and each result's page block reports skip, take and total.
 */
data class UserDailyMetricsQuery(
    val startDate: String,
    val endDate: String,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val quarterHeight: Int,
    val collectionPageTake: Int,
    val collectionPageSkip: Int,
) : sa.e0_2 {
    override fun id(): String {
        return ID
    }

    override fun a(): sa.y_2 {
        return sa.c_2.c(UserDailyMetricsAdapter, false)
    }

    /**
     * For any variant other than 0 the text is the UserDailyMetrics query. It declares the eight
     * variables that match this class's properties, and it appends every fragment it spreads,
     * because a GraphQL document must define each fragment it uses. Each fragment is a copy inside
     * this literal, so editing one changes only this document.
     */
    override fun b(): String {
        // The companion is shared between operations; its variant picks the document
        return when (operation.variant) {
            0 -> "mutation UpdatePreferences(\$changes: UserPreferencesInput!) { updatePreferences(changes: \$changes) { timezone } }"
            else -> "query UserDailyMetrics(\$startDate: Date!, \$endDate: Date!, \$fullWidth: Int!, \$halfWidth: Int!, \$eighthWidth: Int!, \$quarterHeight: Int!, \$collectionPageTake: Int!, \$collectionPageSkip: Int!) { userDailyMetrics(startDate: \$startDate, endDate: \$endDate) { date playedSingles { __typename ...CollectionData } mood { __typename ...MoodCheckInData } } }  fragment SignedUrlData on SignedUrl { url originalUrl aspect }  fragment ButtonData on Button { title link icon subtitle }  fragment ProducerInfo on Producer { id feedId shortName fullName type deepLink deepLinks eighthWidthSquareAvatar: avatar(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } }  fragment ContributorInfo on ProducerContribution { id type producer { __typename ...ProducerInfo } }  fragment SingleInfo on Single { id singleType: type title description tagSlugs releaseDate deepLink isNew label shortLabel webLink ratings { average total } mediumCoverImage: coverImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } widgetMomentImage: cellImage(size: { width: \$quarterHeight height: \$quarterHeight position: PORTRAIT } ) { __typename ...SignedUrlData } owner { __typename ...ProducerInfo } contributors { __typename ...ContributorInfo } userData { isFavourite lastPlayedAt lastPlayedPercent lastPlayedSeconds singleLocked: locked feedScheduledAt upgradeTo } }  fragment AnnouncementData on Announcement { title subtitle deeplink priority description }  fragment ProducerData on Producer { id slug feedId shortName fullName blurb type attribution deepLink deepLinks announcement { __typename ...AnnouncementData } eighthWidthSquareAvatar: avatar(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } mediumAvatar: avatar(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } fullAvatar: avatar(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } }  fragment ContributorData on ProducerContribution { id type producer { __typename ...ProducerData } }  fragment CourseUserData on CourseUserData { completedAt courseCompletedPercent: completedPercent courseCompletedSessions: completedSessions lastPlayedAt isFavourite locked nextSessionIndex upgradeTo }  fragment CourseDataMixedResult on Course { id title sessionsCount isNew label cellImageFullWidthQuarterHeight: cellImage(size: { width: \$fullWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } cellImageSmallSquare: cellImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } posterImageHalfWidthQuarterHeight: posterImage(size: { width: \$halfWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } fullCoverImage: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } fullCardImage: cardImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } mediumCoverImage: coverImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } smallSquareCoverImage: coverImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } owner { __typename ...ProducerData } contributors { __typename ...ContributorData } userData { __typename ...CourseUserData } }  fragment FeatureData on Feature { id title cardImage { __typename ...SignedUrlData } deepLink heightRatio }  fragment PosterData on Poster { id posterImage { __typename ...SignedUrlData } deepLink title subtitle showTitles }  fragment QuickLinkData on QuickLink { id nullableTitle: title subtitle icon deepLink }  fragment TopicData on Topic { id slug title subtitle description inlineTitle fullWidthQuarterHeightCoverImage: coverImage(size: { width: \$fullWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } halfWidthCardImage: cardImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } deepLink deepLinks }  fragment BundleUserData on BundleUserData { joined joinedAt bundleLocked: locked freeAccessEndsAt bundleCompletedSessions: completedSessions bundleCompletedPercent: completedPercent nextSessionIndex upgradeTo favourite: isFavourite }  fragment BundleDataMixedResult on Bundle { id title bundleType: type sessionsCount deepLink isNew label tags cellImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } posterImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } fullCardImage: cardImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } curator { __typename ...ProducerData } userData { __typename ...BundleUserData } }  fragment ProducerDataMixedResult on Producer { id feedId fullName type deepLinks mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } }  fragment CollectionData on TagCollection { id title subtitle description layout skipModal tag { coverFullWidthHalfHeightImage: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } } moreButton { __typename ...ButtonData } results(page: { take: \$collectionPageTake skip: \$collectionPageSkip } ) { page { skip take total } type items { __typename ... on Single { __typename ...SingleInfo } ... on Course { __typename ...CourseDataMixedResult } ... on Feature { __typename ...FeatureData } ... on Poster { __typename ...PosterData } ... on QuickLink { __typename ...QuickLinkData } ... on Topic { __typename ...TopicData } ... on Bundle { __typename ...BundleDataMixedResult } ... on Producer { __typename ...ProducerDataMixedResult } } } }  fragment MoodCheckInData on MoodCheckIn { feeling emotion emotionImageId emotionImage { __typename ...SignedUrlData } comment }"
        }
    }

    /**
     * Whatever the helper writes must use the names declared in the query, such as startDate and
     * collectionPageTake. It must also supply all eight of them, because each one is marked
     * non-null with ! in the document.
     */
    override fun c(writer: wa.e_2, customScalarAdapters: sa.n_2) {
        ShortcutHelper.writeDateRangeInput(writer, customScalarAdapters, this)
    }

    /**
     * Matches the operation name that follows the query keyword in the document text.
     */
    override fun name(): String {
        return "UserDailyMetrics"
    }

    /**
     * Created once with the class, so every UserDailyMetricsQuery reads the same variant in b().
     * ID is the constant that id() reports regardless of the variables.
     */
    companion object {
        val operation =
            OperationCompanion(1, 0)
        const val ID = "0393d6620c3c759b768b2a52c08a1cbd79802118209c40f4a906f68f193d1d82"
    }
}
