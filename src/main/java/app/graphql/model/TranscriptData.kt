/*
 * Wraps one url of type Any; toString prints it as Transcript.
 */
package app.graphql.model

data class TranscriptData(
  val url: Any
) {
  override fun toString(): String = "Transcript(url=$url)"
}
