/*
 * Pairs a __typename with the TagFeedReferenceData it carries.
 */
package app.graphql.model

data class RelatedFeed(
  val __typename: String,
  val tagFeedReferenceData: TagFeedReferenceData
) {
  override fun toString(): String = "RelatedFeed(__typename=${__typename}, tagFeedReferenceData=${tagFeedReferenceData})"
}
