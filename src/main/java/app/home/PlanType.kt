package app.home

/**
 * The home screen's bottom tabs. The bottom navigation builds one tab view per constant and picks
 * its icon and label by ordinal, so the order here is the order of the tabs; each tab view carries
 * the constant's name as its tag. Deep links name a tab by the same name, in any case.
 */
enum class PlanType {
    FOR_YOU,
    MEDITATE,
    PROFILE,
    COURSES,
    SLEEP,
    RADIO,
    MINI;

    companion object {
        /**
         * The tab a deep link names ("meditate", "for_you", "for-you" ...), or null when the name
         * is empty or names no tab.
         */
        @JvmStatic
        fun from(value: String): PlanType? {
            val name = value.trim().uppercase().replace('-', '_')
            return values().firstOrNull { it.name == name }
        }

        /** The tab whose view is tagged [tag] (the constant's name), or null for any other tag. */
        @JvmStatic
        fun findBy(tag: String): PlanType? = values().firstOrNull { it.name == tag }
    }
}
