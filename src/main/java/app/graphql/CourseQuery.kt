/*
 * Defines the Course query: its variables are a course id and four image sizes, which
 * serializeVariables writes into the request. Its response is read by the course adapter that
 * adapter() wraps. The document carries every fragment it spreads, so it can be sent on its own.
 * The size variables fix the pixel sizes of each image field the document requests.
 */
package app.graphql

import app.graphql.adapter.CourseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One course with its sessions, as TabBadgeRequest builds it (variant 0): the id and the four image
 * sizes its document declares.
 */
data class CourseQuery(
    val id: String,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val quarterHeight: Int,
) : Query<CourseData> {
    /**
     * Returns the same constant every time. CourseAdapter must read what this text selects, so the
     * two have to change together.
     */
    override fun document(): String = DOCUMENT

    /**
     * Must match the operation name in DOCUMENT, Course.
     */
    override fun name(): String = "Course"

    /**
     * The root type is Query, matching the document's query keyword.
     */
    override fun rootField() = data.model.rootField("Query")

    override fun id(): String = "8f93026726a66e4254e9fcb7fdd8ee97891e889a5e3ebeee354cd5d192457818"

    // The wrapper adapter is typed Any; what it reads is a CourseData.
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<CourseData> = CourseAdapter.obj() as Adapter<CourseData>

    /**
     * Writes one JSON entry per variable the document declares, under the same names. The GraphQL
     * ID travels as a JSON string, which is why StringAdapter writes id.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        // fullWidth sets the width of the full-width images, halfWidth the half-width avatar, cell
        // and poster images, and quarterHeight the height of the full-width cell image and the
        // half-width poster.
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, halfWidth)
        // eighthWidth serves as both width and height, so an eighthWidth of 80 asks for 80 by 80
        // square avatars, icons and small cell images.
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, eighthWidth)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, quarterHeight)
    }

    /**
     * GraphQL rejects a document with an unused fragment or variable. Removing the last field that
     * spreads a fragment, or the last use of a size, therefore means removing that fragment or
     * variable too, along with its entry in serializeVariables.
     */
    companion object {
        // The fragments as CurrentDaily's document has them, with CourseData, CourseUserData and the
        // session fields the course adapters read.
        const val DOCUMENT: String = "query Course(\$id: ID!, \$fullWidth: Int!, \$halfWidth: Int!, \$eighthWidth: Int!, \$quarterHeight: Int!) { course(id: \$id) { __typename ...CourseData } }  fragment CourseUserData on CourseUserData { completedAt courseCompletedPercent: completedPercent courseCompletedSessions: completedSessions lastPlayedAt isFavourite locked nextSessionIndex upgradeTo }  fragment MediaData on Media { id type duration initialFrame { __typename ...SignedUrlData } source { url } variantLabel variantDescription chapterLabel skipOnReplay canSkipTo transcript { url } backgroundFullWidthImage: backgroundImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } aspect }  fragment ContributorData on ProducerContribution { id type producer { __typename ...ProducerData } }  fragment SignedUrlData on SignedUrl { url originalUrl aspect }  fragment AnnouncementData on Announcement { title subtitle deeplink priority description }  fragment ProducerData on Producer { id slug feedId shortName fullName blurb type attribution deepLink deepLinks announcement { __typename ...AnnouncementData } eighthWidthSquareAvatar: avatar(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } mediumAvatar: avatar(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } mediumCellImage: cellImage(size: { width: \$halfWidth height: \$halfWidth } ) { __typename ...SignedUrlData } fullAvatar: avatar(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } }  fragment CourseData on Course { id title description releaseDate status isNew label owner { __typename ...ProducerData } contributors { __typename ...ContributorData } previewText previewTrailer { __typename fullWidthInitialFrame: initialFrame(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } ...MediaData } cellImageFullWidthQuarterHeight: cellImage(size: { width: \$fullWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } cellImageSmallSquare: cellImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } posterImageHalfWidthQuarterHeight: posterImage(size: { width: \$halfWidth height: \$quarterHeight } ) { __typename ...SignedUrlData } largeShareImage: shareImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } sessionsCount userData { __typename ...CourseUserData } coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } sessions { id order title coverImageFullWidth: coverImage(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } coverImageIcon: iconImage(size: { width: \$eighthWidth height: \$eighthWidth } ) { __typename ...SignedUrlData } description duration userData { __typename locked lastPlayedAt completedAt completedPercent completedActivities upgradeTo } } }"
    }
}
