/*
 * Turns either a content id with its source or a pair of dates into a GraphQL query object, sizing
 * every image field through the injected ClientConfig. The primary constructor is private and is
 * only reached through the two public constructors, which each store the values as Any and fix the
 * matching variant. build() casts first and second back according to that variant and returns a
 * RecommendationQuery or a UserDailyMetricsQuery.
 */
package app.factory

import content.ContentSource
import app.format.AnalyticsHelper
import app.graphql.RecommendationQuery
import app.graphql.UserDailyMetricsQuery
import app.image.ClientConfig
import app.image.ImageSize
import app.input.RecommendationSource as SourceType
import app.interop.InteropUtils
import java.util.Date

// Variant 0 holds an id and a source, variant 1 a start and an end date.
class DateRangeRequest private constructor(
    val first: Any,
    val second: Any,
    val limit: Int,
    val offset: Int,
    val imageSizeManager: ClientConfig,
    val variant: Int,
) : InteropUtils<Any>() {
    /**
     * The recommendation form fixes the page at limit 10 and offset 0, so callers cannot page
     * through it, and sets variant 0 so that build() takes the String/ContentSource branch.
     */
    constructor(
        id: String,
        singleSource: ContentSource,
        imageSizeManager: ClientConfig,
    ) : this(id, singleSource, limit = 10, offset = 0, imageSizeManager, 0)

    /**
     * The date form forwards the caller's limit and offset and sets variant 1, so build() reaches
     * the else branch and reads both values back as Date.
     */
    constructor(
        startDate: Date,
        endDate: Date,
        limit: Int,
        offset: Int,
        imageSizeManager: ClientConfig,
    ) : this(startDate, endDate, limit, offset, imageSizeManager, variant = 1)

    /**
     * The casts in each branch hold because only the two public constructors set variant, each
     * paired with its own argument types.
     */
    override fun build(): Any = when (variant) {
        0 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            val value = first as String
            val value2 = limit
            val value3 = offset
            // The ContentSource is mapped to the query's source type by passing its name string to
            // fromValue, so the two types must agree on those names.
            val variable5 = SourceType.fromValue((second as ContentSource).name)
            RecommendationQuery(
                contentId = value,
                source = variable5,
                collectionPageTake = value2,
                collectionPageSkip = value3,
                fullWidth = variable2,
                halfWidth = variable3,
                eighthWidth = variable,
                quarterHeight = variable4,
            )
        }
        else -> {
            // Both dates are formatted by AnalyticsHelper before they go into the query, start
            // first and end second.
            val variable7 = AnalyticsHelper.formatDate(first as Date)
            val variable8 = AnalyticsHelper.formatDate(second as Date)
            val value = limit
            val value2 = offset
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            UserDailyMetricsQuery(
                startDate = variable7,
                endDate = variable8,
                fullWidth = variable2,
                halfWidth = variable3,
                eighthWidth = variable,
                quarterHeight = variable4,
                collectionPageTake = value,
                collectionPageSkip = value2,
            )
        }
    }
}
