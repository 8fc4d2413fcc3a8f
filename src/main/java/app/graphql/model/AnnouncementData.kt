/*
 * Immutable announcement record: required title, with optional subtitle, deeplink, priority and
 * description.
 */
package app.graphql.model

import app.input.AnnouncementPriority

data class AnnouncementData (
    val title: String,
    val subtitle: String?,
    val deeplink: String?,
    val priority: AnnouncementPriority?,
    val description: String?
)
