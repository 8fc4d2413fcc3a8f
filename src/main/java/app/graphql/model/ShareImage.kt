package app.graphql.model

/**
 * Data class equality compares both __typename and signedUrlData.
 */
data class ShareImage(
  val __typename: String,
  val signedUrlData: SignedUrlData,
)
