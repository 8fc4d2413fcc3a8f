package app.deeplink

/**
 * How a URL deep link opens: INTERNAL inside the app (the session token is added for the service's
 * own hosts), EXTERNAL in the browser. A link's "type" parameter names it; any other value is
 * EXTERNAL.
 */
enum class ChannelPolicy {
    INTERNAL,
    EXTERNAL
}
