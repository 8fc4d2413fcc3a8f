/*
 * Pairs a response typename with the signed URL data for a full-width share image.
 */
package app.graphql.model

data class ShareImageFullWidth(
  val __typename: String,
  val signedUrlData: SignedUrlData,
)
