/*
 * Holds optional home-screen text and settings: four nullable strings, two nullable button objects
 * and a nullable visibility flag. equals and hashCode treat null as an ordinary value, so two
 * configs with nulls in the same places and equal other fields are equal.
 */
package app.graphql

class HomeConfig(
    val pageTitle: String?,
    val pageSubtitle: String?,
    val dailyTitle: String?,
    val dailyPill: String?,
    val dailyMoreButton: DailyMoreButton?,
    val dailyCardButton: DailyCardButton?,
    val dailyMeditationVisible: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeConfig) return false
        if (pageTitle != other.pageTitle) return false
        if (pageSubtitle != other.pageSubtitle) return false
        if (dailyTitle != other.dailyTitle) return false
        if (dailyPill != other.dailyPill) return false
        if (dailyMoreButton != other.dailyMoreButton) return false
        if (dailyCardButton != other.dailyCardButton) return false
        if (dailyMeditationVisible != other.dailyMeditationVisible) return false
        return true
    }

    /**
     * Calling hashCode on a nullable field uses Kotlin's Any?.hashCode extension, which yields 0
     * for null. An all-null config therefore hashes to 0, since each step is 31*0+0.
     */
    override fun hashCode(): Int {
        var result = pageTitle.hashCode()
        result = 31 * result + pageSubtitle.hashCode()
        result = 31 * result + dailyTitle.hashCode()
        result = 31 * result + dailyPill.hashCode()
        result = 31 * result + dailyMoreButton.hashCode()
        result = 31 * result + dailyCardButton.hashCode()
        result = 31 * result + dailyMeditationVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeConfig(pageTitle=$pageTitle, pageSubtitle=$pageSubtitle, dailyTitle=$dailyTitle, dailyPill=$dailyPill, dailyMoreButton=$dailyMoreButton, dailyCardButton=$dailyCardButton, dailyMeditationVisible=$dailyMeditationVisible)"
    }
}
