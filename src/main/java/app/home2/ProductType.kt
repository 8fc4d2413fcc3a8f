package app.home2

/**
 * The app's tabs whose last-seen times are kept for the tab badges (stored by name under
 * `last_seen_tab_badges`, sent as TabLastSeenInput). [APP] stands for the app as a whole.
 */
enum class ProductType {
    APP,
    HOME,
    COURSES,
    LIBRARY,
    SLEEP,
    MINI,
    PROFILE;

    companion object {
        /** The tab stored under [value] (its name); a name this build doesn't have throws IllegalArgumentException. */
        @JvmStatic
        fun fromValue(value: String): ProductType = valueOf(value)
    }
}
