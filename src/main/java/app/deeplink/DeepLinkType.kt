package app.deeplink

/**
 * What a url deep link (its `link` and `type` params) opens: INTERNAL links are the service's own
 * pages, which get the session token; EXTERNAL is any other page, and the type of a link whose
 * `type` is missing or unknown.
 */
enum class DeepLinkType {
    INTERNAL,
    EXTERNAL
}
