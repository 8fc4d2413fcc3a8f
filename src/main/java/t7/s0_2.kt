package t7

/** The kinds of page load. */
enum class s0_2 {
    REFRESH,
    PREPEND,
    APPEND
}
