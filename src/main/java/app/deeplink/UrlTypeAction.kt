/*
 * Destination carrying a URL string together with its DeepLinkType.
 */
package app.deeplink

class UrlTypeAction(
  val url: String,
  val type: DeepLinkType,
) : Destination()
