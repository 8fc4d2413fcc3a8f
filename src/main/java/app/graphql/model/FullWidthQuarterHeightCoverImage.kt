/*
 * Pairs a response typename with the signed URL data for this cover image.
 */
package app.graphql.model

data class FullWidthQuarterHeightCoverImage(
  val __typename: String,
  val signedUrlData: SignedUrlData,
)
