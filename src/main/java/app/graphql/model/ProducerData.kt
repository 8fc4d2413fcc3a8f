/*
 * Holds one producer's identity, names, channel type and optional links and images. id, slug,
 * feedId, shortName, fullName and type are required, and deepLinks stays untyped as Any?.
 */
package app.graphql.model

data class ProducerData(
    val id: String,
    val slug: String,
    val feedId: String,
    val shortName: String,
    val fullName: String,
    val blurb: String?,
    val type: app.input.ChannelType,
    val attribution: app.input.Attribution?,
    val deepLink: String?,
    val deepLinks: Any?,
    val announcement: app.graphql.model.Announcement?,
    val eighthWidthSquareAvatar: app.graphql.model.EighthWidthSquareAvatar?,
    val mediumAvatar: app.graphql.model.MediumAvatarData?,
    val mediumCellImage: app.graphql.model.MediumCellImage?,
    val fullAvatar: app.graphql.model.FullAvatar?,
)
