/*
 * Preview trailer: __typename, non-null media data, optional full-width initial frame.
 */
package app.graphql.model

data class PreviewTrailer(
  val __typename: String,
  val fullWidthInitialFrame: FullWidthFrame?,
  val mediaData: MediaData
)
