package app.onboarding2

/**
 * The animation a question sheet shows while its answers are submitted, by the name the server
 * gives it. A name this version does not know is UNKNOWN.
 */
enum class LoadState {
    LOADING_CIRCLE,
    UNKNOWN
}
