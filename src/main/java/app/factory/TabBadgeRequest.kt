/*
 * Builds the course, course session or daily detail query for an id, or a MobileConfigQuery that
 * carries the last-seen time of each tab. The private constructor stores either the id or the map
 * as Any. The two public constructors choose which one goes in, and build() casts it back
 * according to variant. Image sizes are read from the injected ClientConfig in every branch.
 */
package app.factory

import com.apollographql.apollo3.api.Optional as GifAdapter
import data.model.wrapSource
import app.graphql.CourseQuery
import app.graphql.CourseSessionQuery
import app.graphql.DailyQuery
import app.graphql.MobileConfigQuery
import app.home2.ProductType
import app.image.ClientConfig
import app.image.ImageSize
import app.input.TabLastSeenInput
import app.interop.InteropUtils
import app.util.toTimestamp

// [source] holds an id for variants 0 to 2 and the last-seen tab times for variant 3.
class TabBadgeRequest private constructor(
    val source: Any,
    val imageSizeManager: ClientConfig,
    val variant: Int,
) : InteropUtils<Any>() {
    /**
     * The variant is used exactly as given. Callers must pass 0, 1 or 2 here, because any other
     * value makes build() cast the String to a Map.
     */
    constructor(
        id: String,
        imageSizeManager: ClientConfig,
        variant: Int,
    ) : this(id as Any, imageSizeManager, variant)

    /**
     * Fixes variant at 3 so that build() reaches the else branch, which reads source as the map of
     * last-seen times.
     */
    constructor(
        imageSizeManager: ClientConfig,
        lastSeenTabBadges: Map<ProductType, Long>,
    ) : this(lastSeenTabBadges, imageSizeManager, 3)

    /**
     * 0 gives CourseQuery, 1 gives CourseSessionQuery, 2 gives DailyQuery and any other value
     * gives MobileConfigQuery.
     */
    override fun build(): Any = when (variant) {
        0 -> {
            val value = source as String
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            CourseQuery(
                fullWidth = variable2,
                halfWidth = variable3,
                eighthWidth = variable,
                quarterHeight = variable4,
                id = value,
            )
        }
        // The session and daily branches request the same five sizes. The course branch omits full
        // height.
        1 -> {
            val value = source as String
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
            CourseSessionQuery(
                id = value,
                fullWidth = variable2,
                halfWidth = variable4,
                eighthWidth = variable,
                fullHeight = variable3,
                quarterHeight = variable5,
            )
        }
        2 -> {
            val value = source as String
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
            DailyQuery(
                id = value,
                fullWidth = variable2,
                halfWidth = variable4,
                eighthWidth = variable,
                fullHeight = variable3,
                quarterHeight = variable5,
            )
        }
        else -> {
            // Each of the seven ProductType keys is looked up on its own. A missing key yields
            // null, which skips toTimestamp and hands null to wrapSource. For example, a map
            // holding only HOME to 1000L converts just the home entry with toTimestamp(1000) and
            // leaves the other six null. Keys outside these seven are ignored.
            val value = source as Map<ProductType, Long>
            val appOpenTime = value[ProductType.COURSES]
            val optional = GifAdapter.wrapSource(
                appOpenTime?.let { toTimestamp(it) }
            )
            val appOpenTime2 = value[ProductType.HOME]
            val optional2 = GifAdapter.wrapSource(
                appOpenTime2?.let { toTimestamp(it) }
            )
            val appOpenTime3 = value[ProductType.LIBRARY]
            val optional3 = GifAdapter.wrapSource(
                appOpenTime3?.let { toTimestamp(it) }
            )
            val appOpenTime4 = value[ProductType.PROFILE]
            val optional4 = GifAdapter.wrapSource(
                appOpenTime4?.let { toTimestamp(it) }
            )
            val appOpenTime5 = value[ProductType.SLEEP]
            val optional5 = GifAdapter.wrapSource(
                appOpenTime5?.let { toTimestamp(it) }
            )
            val appOpenTime6 = value[ProductType.APP]
            val optional6 = GifAdapter.wrapSource(
                appOpenTime6?.let { toTimestamp(it) }
            )
            val appOpenTime7 = value[ProductType.MINI]
            val optional7 = GifAdapter.wrapSource(
                appOpenTime7?.let { toTimestamp(it) }
            )
            // The wrapped values are matched to TabLastSeenInput fields by name, not by the order
            // of the lookups above. The whole input is then wrapped again as the query's optional
            // tabLastSeenInput.
            val variable2 = GifAdapter.wrapSource(
                TabLastSeenInput(
                    app = optional6,
                    home = optional2,
                    courses = optional,
                    library = optional3,
                    sleep = optional5,
                    mini = optional7,
                    profile = optional4,
                )
            )
            // Unlike the other branches, the config query uses full height and three-quarter
            // height with full width, and no half or eighth sizes.
            val variable = imageSizeManager.heightFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.THREE_QUARTER)
            val variable4 = imageSizeManager.widthFor(ImageSize.FULL)
            MobileConfigQuery(
                fullWidth = variable4,
                fullHeight = variable,
                threeQuarterHeight = variable3,
                tabLastSeenInput = variable2,
            )
        }
    }
}
