package app.tools

/** The tools the For You screen opens by a fixed key rather than by an id from the server. */
enum class StaticToolKey {
    DAILY,
    PROFILE,
    ALL_TOOLS
}
