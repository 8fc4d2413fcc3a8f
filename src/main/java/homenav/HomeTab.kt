package homenav

/** The tabs of the home screen's bottom navigation. */
enum class HomeTab {
    HOME,
    THOUGHTS,
    SLEEP,
    MOVE,
    BREATHE,
    BODY_SCAN,
    MUSIC
}
