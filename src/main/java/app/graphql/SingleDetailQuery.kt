/*
 * Builds the SingleDetail query, which fetches one single by id together with the collections it
 * is related to. Each related collection carries one page of results, and every image is sized by
 * the query's variables. The data class holds the eight variable values, and serializeVariables
 * writes each under the name the document declares. adapter() reads the response through
 * SingleWrapperAdapter, cast to Adapter<SingleData>. document(), name() and id() each return fixed
 * text that nothing derives from the others at runtime, so an edit to one is not reflected in the
 * rest.
 */
package app.graphql

import app.graphql.adapter.SingleWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One single with the collections related to it, as KeyedRequest builds it (variant 3): the id,
 * the page of each related collection's results and the five image sizes its document declares.
 */
data class SingleDetailQuery(
    val id: String,
    val collectionPageTake: Int,
    val collectionPageSkip: Int,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val quarterHeight: Int,
) : Query<SingleData> {
    /**
     * Returns the operation text followed by every fragment it spreads, directly or through other
     * fragments. Each spread such as ...ProducerData needs its definition inside this same string,
     * so a fragment added to a selection must also be defined here.
     */
    override fun document(): String = DOCUMENT

    /**
     * Matches the operation name written after "query" at the start of DOCUMENT.
     */
    override fun name(): String = "SingleDetail"

    /**
     * Marks the operation as rooted at the Query type.
     */
    override fun rootField() = data.model.rootField("Query")

    /**
     * A fixed hash string that is not computed from DOCUMENT, so editing DOCUMENT leaves this
     * value unchanged; change the two together.
     */
    override fun id(): String = "388cf495545ae7390d7482b2f9fa50ea822ae79ebd5da39ed06faeb4ec104c7c"

    // The wrapper adapter is typed Any; what it reads is a SingleData.
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<SingleData> = SingleWrapperAdapter.obj() as Adapter<SingleData>

    /**
     * Writes all eight variables in the order the constructor declares them. The document marks
     * each of them non-null with "!", so every one is always written and none is optional. The id
     * goes through StringAdapter even though the document types it as ID!, because GraphQL carries
     * ID values as JSON strings.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        // collectionPageTake and collectionPageSkip fill results(page: { take skip }) in the
        // CollectionData fragment, and every related collection uses the same page. For example,
        // take 10 with skip 0 asks for each collection's first ten items, and skip 10 asks for the
        // next ten.
        writer.name("collectionPageTake")
        IntAdapter.toJson(writer, customScalarAdapters, collectionPageTake)
        writer.name("collectionPageSkip")
        IntAdapter.toJson(writer, customScalarAdapters, collectionPageSkip)
        // The five size variables fill the size arguments of image fields across the fragments.
        // For example, fullWidth 1080 makes every coverImage(size: { width: $fullWidth }) ask for
        // width 1080. halfWidth sizes the medium images, and eighthWidth is passed as both width
        // and height for the small square avatars and covers.
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, halfWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, eighthWidth)
        // fullHeight appears in one place only, the coverFullWidthFullHeightImage field of
        // SingleData, where it is paired with fullWidth.
        writer.name("fullHeight")
        IntAdapter.toJson(writer, customScalarAdapters, fullHeight)
        // quarterHeight serves as a height in the quarter-height covers and posters. It also
        // serves as both width and height of widgetMomentImage, which additionally asks for
        // position PORTRAIT.
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, quarterHeight)
    }

    /**
     * The results items of each collection form a union, selected with one inline fragment per
     * type: Single, Course, Feature, Poster, QuickLink, Topic, Bundle and Producer. A type not
     * listed there comes back with only its __typename. The operation selects __typename and
     * relatedCollections directly on single, beside the ...SingleData spread.
     */
    companion object {
        // SingleData as CurrentDaily's document has it, with the __typename and relatedCollections
        // that RelatedCollectionsAdapter reads, each collection through CollectionData as TagFeed's
        // document has it.
        const val DOCUMENT: String = "query SingleDetail(\$id: ID!, \$collectionPageTake: Int!, \$collectionPageSkip: Int!, \$fullWidth: Int!, \$halfWidth: Int!, \$eighthWidth: Int!, \$fullHeight: Int!, \$quarterHeight: Int!) { single(id: \$id) { __typename relatedCollections { __typename ...CollectionData } ...SingleData } }  fragment BundleUserData on BundleUserData { joined joinedAt bundleLocked: locked freeAccessEndsAt bundleCompletedSessions: completedSessions bundleCompletedPercent: completedPercent nextSessionIndex upgradeTo favourite: isFavourite }  fragment CourseUserData on CourseUserData { completedAt courseCompletedPercent: completedPercent courseCompletedSessions: completedSessions lastPlayedAt isFavourite locked nextSessionIndex upgradeTo }  fragment ContributorInfo on ProducerContribution { id type producer { __typename ...ProducerInfo } }  fragment ProducerInfo on Producer { id feedId shortName fullName type deepLink deepLinks eighthWidthSquareAvatar: avatar(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } }  fragment AnnouncementData on Announcement { title subtitle deeplink priority description }  fragment ProducerDataMixedResult on Producer { id feedId fullName type deepLinks mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } }  fragment BundleDataMixedResult on Bundle { id title bundleType: type sessionsCount deepLink isNew label tags cellImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } posterImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } fullCardImage: cardImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } curator { __typename ...ProducerData } userData { __typename ...BundleUserData } }  fragment TopicData on Topic { id slug title subtitle description inlineTitle fullWidthQuarterHeightCoverImage: coverImage(size: { width: \$fullWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } halfWidthCardImage: cardImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } deepLink deepLinks }  fragment QuickLinkData on QuickLink { id nullableTitle: title subtitle icon deepLink }  fragment PosterData on Poster { id posterImage { __typename ...SignedUrlData } deepLink title subtitle showTitles }  fragment FeatureData on Feature { id title cardImage { __typename ...SignedUrlData } deepLink heightRatio }  fragment CourseDataMixedResult on Course { id title sessionsCount isNew label cellImageFullWidthQuarterHeight: cellImage(size: { width: \$fullWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } cellImageSmallSquare: cellImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } posterImageHalfWidthQuarterHeight: posterImage(size: { width: \$halfWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } fullCoverImage: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } fullCardImage: cardImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } mediumCoverImage: coverImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } smallSquareCoverImage: coverImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } owner { __typename ...ProducerData } contributors { __typename ...ContributorData } userData { __typename ...CourseUserData } }  fragment SingleInfo on Single { id singleType: type title description tagSlugs releaseDate deepLink isNew label shortLabel webLink ratings { average total } mediumCoverImage: coverImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } widgetMomentImage: cellImage(size: { width: \$quarterHeight height: \$quarterHeight position: PORTRAIT } ) { __typename ...SignedUrlData } owner { __typename ...ProducerInfo } contributors { __typename ...ContributorInfo } userData { isFavourite lastPlayedAt lastPlayedPercent lastPlayedSeconds singleLocked: locked feedScheduledAt upgradeTo } }  fragment ButtonData on Button { title link icon subtitle }  fragment MediaData on Media { id type duration initialFrame { __typename ...SignedUrlData } source { url } variantLabel variantDescription chapterLabel skipOnReplay canSkipTo transcript { url } backgroundFullWidthImage: backgroundImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } aspect }  fragment SingleUserData on SingleUserData { isFavourite lastPlayedAt lastPlayedPercent lastPlayedSeconds singleLocked: locked feedScheduledAt lastPlayedVariantId defaultVariant upgradeTo }  fragment ContributorData on ProducerContribution { id type producer { __typename ...ProducerData } }  fragment ProducerData on Producer { id slug feedId shortName fullName blurb type attribution deepLink deepLinks announcement { __typename ...AnnouncementData } eighthWidthSquareAvatar: avatar(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } mediumAvatar: avatar(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } fullAvatar: avatar(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } }  fragment QuoteData on Quote { id text attribution sharePreview(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } shareImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } }  fragment SignedUrlData on SignedUrl { url originalUrl aspect }  fragment CollectionData on TagCollection { id title subtitle description layout skipModal tag { coverFullWidthHalfHeightImage: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } } moreButton { __typename ...ButtonData } results(page: { take: \$collectionPageTake skip: \$collectionPageSkip } ) { page { skip take total } type items { __typename ... on Single { __typename ...SingleInfo } ... on Course { __typename ...CourseDataMixedResult } ... on Feature { __typename ...FeatureData } ... on Poster { __typename ...PosterData } ... on QuickLink { __typename ...QuickLinkData } ... on Topic { __typename ...TopicData } ... on Bundle { __typename ...BundleDataMixedResult } ... on Producer { __typename ...ProducerDataMixedResult } } } }  fragment SingleData on Single { id singleType: type title description tagSlugs releaseDate deepLink isNew label shortLabel webLink fullCoverImage: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } coverFullWidthFullHeightImage: coverImage(size: { width: \$fullWidth height: \$fullHeight } ) { __typename ...SignedUrlData } mediumCoverImage: coverImage(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } smallSquareCoverImage: coverImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } widgetMomentImage: cellImage(size: { width: \$quarterHeight height: \$quarterHeight position: PORTRAIT } ) { __typename ...SignedUrlData } quote { __typename ...QuoteData } owner { __typename ...ProducerData } contributors { __typename ...ContributorData } userData { __typename ...SingleUserData } course { id title } variants { __typename id label description duration chapters { __typename ...MediaData } playerOptions { __typename actions } userData { __typename lastPlayedAt } } ratings { average total } }"
    }
}
