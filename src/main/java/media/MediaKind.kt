package media

/** What a playback request asks for: a whole bundle (downloadable content) or a single. */
enum class MediaKind {
    BUNDLE,
    SINGLE
}
