/*
 * Describes a single. Id, type, title, description, tags, contributors and user data are always
 * present, and the tag and contributor lists may hold null entries. Release date is untyped, and
 * links, images, ratings and owner may be null.
 */
package app.graphql.model

import app.input.SingleType

data class SingleInfo(
    val id: String,
    val singleType: SingleType,
    val title: String,
    val description: String,
    val tagSlugs: List<String?>,
    val releaseDate: Any?,
    val deepLink: String?,
    val isNew: Boolean?,
    val label: String?,
    val shortLabel: String?,
    val webLink: String?,
    val ratings: Ratings?,
    val mediumCoverImage: MediumCoverImage2?,
    val mediumCellImage: MediumCellImage2?,
    val widgetMomentImage: WidgetMomentImage?,
    val owner: OwnerProducer?,
    val contributors: List<Contributor3?>,
    val userData: UserData4,
) {
}
