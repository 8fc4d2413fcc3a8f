/*
 * Holds a share link's type, URL and code, with an optional content id.
 */
package app.graphql.model

import app.input.ShareLinkType

data class CreateShareData(
  val type: ShareLinkType,
  val url: String,
  val contentId: String?,
  val code: String,
)
