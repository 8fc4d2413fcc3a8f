/*
 * Groups optional parts of a mobile configuration: two images, a badge count, a launch deep-link
 * string, a nested HomeConfig and a banner. Equality and hashing walk the six fields in
 * declaration order. Comparing the nested HomeConfig relies on its own field-by-field equals.
 */
package app.graphql

class MobileConfig(
    val dailyImage: DailyImage?,
    val fullWidthFullHeightSleepImage: FullWidthFullHeightSleepImage?,
    val badgeCount: BadgeCount?,
    val launchDeepLink: String?,
    val homeConfig: HomeConfig?,
    val banner: Banner?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileConfig) return false
        if (dailyImage != other.dailyImage) return false
        if (fullWidthFullHeightSleepImage != other.fullWidthFullHeightSleepImage) return false
        if (badgeCount != other.badgeCount) return false
        if (launchDeepLink != other.launchDeepLink) return false
        if (homeConfig != other.homeConfig) return false
        if (banner != other.banner) return false
        return true
    }

    /**
     * Null fields contribute 0. For example, if only launchDeepLink is set, with hash h, the
     * result is 961*h (wrapping on overflow), because homeConfig and banner each multiply by 31
     * and add 0.
     */
    override fun hashCode(): Int {
        var result = dailyImage.hashCode()
        result = 31 * result + fullWidthFullHeightSleepImage.hashCode()
        result = 31 * result + badgeCount.hashCode()
        result = 31 * result + launchDeepLink.hashCode()
        result = 31 * result + homeConfig.hashCode()
        result = 31 * result + banner.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileConfig(dailyImage=$dailyImage, fullWidthFullHeightSleepImage=$fullWidthFullHeightSleepImage, badgeCount=$badgeCount, launchDeepLink=$launchDeepLink, homeConfig=$homeConfig, banner=$banner)"
    }
}
