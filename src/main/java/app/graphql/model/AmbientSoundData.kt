/*
 * One ambient sound entry: required id, optional media, label, image.
 */
package app.graphql.model

data class AmbientSoundData(
  val id: String,
  val media: Media?,
  val label: String?,
  val image: Image?
)
