package app.graphql.model

data class FullWidthQuarterHeightCoverImage2(
  val `__typename`: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
      "FullWidthQuarterHeightCoverImage(__typename=$`__typename`, signedUrlData=$signedUrlData)"
}
