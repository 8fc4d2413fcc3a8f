/*
 * Describes the UpdatePreferences mutation, which sends one UserPreferencesInput named changes.
 * document() picks its text from the value of the companion ActionType kind, so the result depends
 * on that shared object and never on the changes field. serializeVariables() passes this mutation
 * to VariableWriters.writeUpdatePreferencesVariables. name(), id() and adapter() return constants
 * that are kept as literals apart from the document text.
 */
package app.graphql

import app.graphql.adapter.UpdatePreferencesMutationAdapter
import app.input.UserPreferencesInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter
import serialization.VariableWriters

/**
 * changes is the only variable. Its non-null Kotlin type matches the UserPreferencesInput!
 * declaration in the mutation text, and the ! marks the GraphQL variable as required.
 */
data class UpdatePreferencesMutation(
    val changes: UserPreferencesInput,
) : GraphQLMutation {
    // The shared holder picks the document by its case value; 0 is this mutation.
    override fun document(): String = when (kind.value) {
        // Every \$ is escaped because changes is also a property of this class. An unescaped
        // $changes would be replaced by the Kotlin value's toString, and the server would receive
        // that text instead of a variable reference. Case 0 selects only timezone from
        // updatePreferences.
        0 -> "mutation UpdatePreferences(\$changes: UserPreferencesInput!) { updatePreferences(changes: \$changes) { timezone } }"
        else -> "query UserDailyMetrics(\$startDate: Date!, \$endDate: Date!, \$fullWidth: Int!, \$halfWidth: Int!, \$eighthWidth: Int!, \$quarterHeight: Int!, \$collectionPageTake: Int!, \$collectionPageSkip: Int!) { userDailyMetrics(startDate: \$startDate, endDate: \$endDate) { date playedSingles { __typename ...CollectionData } mood { __typename ...MoodCheckInData } } }  fragment SignedUrlData on SignedUrl { url originalUrl aspect }  fragment ButtonData on Button { title link icon subtitle }  fragment ProducerInfo on Producer { id feedId shortName fullName type deepLink deepLinks eighthWidthSquareAvatar: avatar(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } }  fragment ContributorInfo on ProducerContribution { id type producer { __typename ...ProducerInfo } }  fragment SingleInfo on Single { id singleType: type title description tagSlugs releaseDate deepLink isNew label shortLabel webLink ratings { average total } mediumCoverImage: coverImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } widgetMomentImage: cellImage(size: { width: \$quarterHeight height: \$quarterHeight position: PORTRAIT } ) { __typename ...SignedUrlData } owner { __typename ...ProducerInfo } contributors { __typename ...ContributorInfo } userData { isFavourite lastPlayedAt lastPlayedPercent lastPlayedSeconds singleLocked: locked feedScheduledAt upgradeTo } }  fragment AnnouncementData on Announcement { title subtitle deeplink priority description }  fragment ProducerData on Producer { id slug feedId shortName fullName blurb type attribution deepLink deepLinks announcement { __typename ...AnnouncementData } eighthWidthSquareAvatar: avatar(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } mediumAvatar: avatar(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } fullAvatar: avatar(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } }  fragment ContributorData on ProducerContribution { id type producer { __typename ...ProducerData } }  fragment CourseUserData on CourseUserData { completedAt courseCompletedPercent: completedPercent courseCompletedSessions: completedSessions lastPlayedAt isFavourite locked nextSessionIndex upgradeTo }  fragment CourseDataMixedResult on Course { id title sessionsCount isNew label cellImageFullWidthQuarterHeight: cellImage(size: { width: \$fullWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } cellImageSmallSquare: cellImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } posterImageHalfWidthQuarterHeight: posterImage(size: { width: \$halfWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } fullCoverImage: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } fullCardImage: cardImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } mediumCoverImage: coverImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } smallSquareCoverImage: coverImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } owner { __typename ...ProducerData } contributors { __typename ...ContributorData } userData { __typename ...CourseUserData } }  fragment FeatureData on Feature { id title cardImage { __typename ...SignedUrlData } deepLink heightRatio }  fragment PosterData on Poster { id posterImage { __typename ...SignedUrlData } deepLink title subtitle showTitles }  fragment QuickLinkData on QuickLink { id nullableTitle: title subtitle icon deepLink }  fragment TopicData on Topic { id slug title subtitle description inlineTitle fullWidthQuarterHeightCoverImage: coverImage(size: { width: \$fullWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } halfWidthCardImage: cardImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } deepLink deepLinks }  fragment BundleUserData on BundleUserData { joined joinedAt bundleLocked: locked freeAccessEndsAt bundleCompletedSessions: completedSessions bundleCompletedPercent: completedPercent nextSessionIndex upgradeTo favourite: isFavourite }  fragment BundleDataMixedResult on Bundle { id title bundleType: type sessionsCount deepLink isNew label tags cellImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } posterImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } fullCardImage: cardImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } curator { __typename ...ProducerData } userData { __typename ...BundleUserData } }  fragment ProducerDataMixedResult on Producer { id feedId fullName type deepLinks mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } }  fragment CollectionData on TagCollection { id title subtitle description layout skipModal tag { coverFullWidthHalfHeightImage: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } } moreButton { __typename ...ButtonData } results(page: { take: \$collectionPageTake skip: \$collectionPageSkip } ) { page { skip take total } type items { __typename ... on Single { __typename ...SingleInfo } ... on Course { __typename ...CourseDataMixedResult } ... on Feature { __typename ...FeatureData } ... on Poster { __typename ...PosterData } ... on QuickLink { __typename ...QuickLinkData } ... on Topic { __typename ...TopicData } ... on Bundle { __typename ...BundleDataMixedResult } ... on Producer { __typename ...ProducerDataMixedResult } } } }  fragment MoodCheckInData on MoodCheckIn { feeling emotion emotionImageId emotionImage { __typename ...SignedUrlData } comment }"
    }

    /**
     * The writer receives the whole mutation, not only changes, along with the custom scalar
     * adapters the caller supplies.
     */
    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        VariableWriters.writeUpdatePreferencesVariables(jsonWriter, customScalarAdapters, this)
    }

    /**
     * Matches the operation name written in case 0 of document(). The two are separate literals,
     * so renaming one leaves the other unchanged.
     */
    override fun name(): String {
        return "UpdatePreferences"
    }

    /**
     * Constant for every instance whatever changes holds. Nothing here derives it from the
     * document text, so editing that text leaves it unchanged.
     */
    override fun id(): String = "c78e2e1e579dcf09eab25e555c2afa5f4c04491717a996fff5c67420f794bbaf"

    /**
     * Adapters.withNullable is called again on every adapter() call, since the expression body
     * stores nothing.
     */
    override fun adapter(): ResponseAdapter2 = Adapters.withNullable(UpdatePreferencesMutationAdapter, false)

    companion object {
        // Built with both arguments 0 when the companion initializes, and every instance reads
        // this one object. Two mutations with different changes therefore get the same document
        // text while kind.value stays the same.
        private val kind: ActionType = ActionType(0, 0)
    }
}
