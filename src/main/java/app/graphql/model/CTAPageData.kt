/*
 * Call-to-action page content; every field is nullable, including id, texts, both images and link.
 */
package app.graphql.model

data class CTAPageData(
  val id: String?,
  val title: String?,
  val description: String?,
  val pill: String?,
  val imageFullWidth: ImageFullWidth?,
  val imageMediumWidth: ImageMediumWidth?,
  val ctaText: String?,
  val ctaUrl: String?,
  val dismissText: String?
)
