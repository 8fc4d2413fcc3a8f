/*
 * Maps MobileConfig, a set of six optional values, each with its own adapter. NamedBlockAdapter,
 * NamedRecordAdapter, ItemNodeAdapter, HomePageAdapter and ShareNodeAdapter handle the object
 * fields, and c_2.f handles launchDeepLink. H writes them in fieldNames order, while d fills one
 * nullable local per branch of reader.D0 and builds MobileConfig without forcing any of them. Each
 * field uses the same adapter composition in H as in d.
 */
package app.graphql.adapter

import app.graphql.Banner
import app.graphql.BadgeCount
import app.graphql.DailyImage
import app.graphql.FullWidthFullHeightSleepImage
import app.graphql.HomeConfig
import app.graphql.MobileConfig
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object HomeDataAdapter : a_2<MobileConfig> {
    /**
     * The branches 0 through 5 in d follow these positions, so dailyImage is 0 and banner is 5.
     * Inserting or reordering a name means renumbering every later branch.
     */
    val fieldNames = listOf(
        "dailyImage",
        "fullWidthFullHeightSleepImage",
        "badgeCount",
        "launchDeepLink",
        "homeConfig",
        "banner"
    )

    // Writes every field of the config; all of them may be null.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: MobileConfig) {
        writer.Q0("dailyImage")
        c_2
            .b(c_2.c(NamedBlockAdapter, true))
            .H(writer, customScalarAdapters, value.dailyImage)

        writer.Q0("fullWidthFullHeightSleepImage")
        c_2
            .b(c_2.c(NamedRecordAdapter, true))
            .H(writer, customScalarAdapters, value.fullWidthFullHeightSleepImage)

        writer.Q0("badgeCount")
        c_2
            .b(c_2.c(ItemNodeAdapter, true))
            .H(writer, customScalarAdapters, value.badgeCount)

        writer.Q0("launchDeepLink")
        c_2.f.H(writer, customScalarAdapters, value.launchDeepLink)

        // Unlike the other object fields here, HomePageAdapter is passed to c_2.c with false, and
        // d uses the same argument for homeConfig.
        writer.Q0("homeConfig")
        c_2
            .b(c_2.c(HomePageAdapter, false))
            .H(writer, customScalarAdapters, value.homeConfig)

        writer.Q0("banner")
        c_2
            .b(c_2.c(ShareNodeAdapter, true))
            .H(writer, customScalarAdapters, value.banner)
    }

    // Reads the config; missing fields stay null.
    override fun d(reader: d_2, customScalarAdapters: n_2): MobileConfig {
        var dailyImage: DailyImage? = null
        var fullWidthFullHeightSleepImage: FullWidthFullHeightSleepImage? = null
        var badgeCount: BadgeCount? = null
        var launchDeepLink: String? = null
        var homeConfig: HomeConfig? = null
        var banner: Banner? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                // The NamedBlockAdapter and NamedRecordAdapter results are cast to DailyImage? and
                // FullWidthFullHeightSleepImage?, so a value of another class throws
                // ClassCastException.
                0 -> dailyImage = c_2
                    .b(c_2.c(NamedBlockAdapter, true))
                    .d(reader, customScalarAdapters) as DailyImage?
                1 -> fullWidthFullHeightSleepImage = c_2
                    .b(c_2.c(NamedRecordAdapter, true))
                    .d(reader, customScalarAdapters) as FullWidthFullHeightSleepImage?
                2 -> badgeCount = c_2
                    .b(c_2.c(ItemNodeAdapter, true))
                    .d(reader, customScalarAdapters)
                3 -> launchDeepLink = c_2.f.d(reader, customScalarAdapters)
                4 -> homeConfig = c_2
                    .b(c_2.c(HomePageAdapter, false))
                    .d(reader, customScalarAdapters)
                5 -> banner = c_2
                    .b(c_2.c(ShareNodeAdapter, true))
                    .d(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field never seen stays null, so an object with none of the six names gives a
        // MobileConfig of six nulls.
        return MobileConfig(
            dailyImage = dailyImage,
            fullWidthFullHeightSleepImage = fullWidthFullHeightSleepImage,
            badgeCount = badgeCount,
            launchDeepLink = launchDeepLink,
            homeConfig = homeConfig,
            banner = banner,
        )
    }
}
