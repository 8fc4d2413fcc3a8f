/*
 * Immutable producer record in which id, feedId, fullName and type are required, while deepLinks
 * and mediumCellImage may be null.
 */
package app.graphql.model

import app.input.ChannelType

data class ProducerDataMixedResult(
    val id: String,
    val feedId: String,
    val fullName: String,
    val type: ChannelType,
    val deepLinks: Any?,
    val mediumCellImage: MediumCellImageRef?
)
