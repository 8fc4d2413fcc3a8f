/*
 * One media item: id, MediaType and Source are required, while duration, images, labels,
 * transcript, skip flags and aspect may be null.
 */
package app.graphql.model

import app.input.MediaType

data class MediaData(
    val id: String,
    val type: MediaType,
    val duration: Int?,
    val initialFrame: InitialFrame?,
    val source: Source,
    val variantLabel: String?,
    val variantDescription: String?,
    val chapterLabel: String?,
    val skipOnReplay: Boolean?,
    val canSkipTo: Boolean?,
    val transcript: TranscriptData?,
    val backgroundFullWidthImage: BackgroundFullWidthImage?,
    val aspect: Double?,
)
