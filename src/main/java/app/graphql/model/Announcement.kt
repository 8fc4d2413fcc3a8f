/*
 * Pairs a GraphQL __typename string with its announcement data payload.
 */
package app.graphql.model

data class Announcement(
    val __typename: String,
    val announcementData: AnnouncementData,
)
