package app.factory

import app.graphql.BundleQuery
import app.graphql.SearchQuery
import app.graphql.SingleDetailQuery
import app.graphql.TagCollectionQuery
import app.graphql.TagFeedQuery
import app.image.ClientConfig
import app.image.ImageSize
import app.input.SearchInput
import app.interop.InteropUtils

// Builds a paged query for [id], chosen by [variant].
class KeyedRequest(
    val id: String,
    val limit: Int,
    val offset: Int,
    val imageSizeManager: ClientConfig,
    val variant: Int,
) : InteropUtils<Any>() {
    /**
     * Variants 0 to 3 each pick their own query, and any other value builds a TagFeedQuery. limit
     * and offset are passed through unchecked. Each branch reads only the sizes its query takes.
     */
    override fun build(): Any = when (variant) {
        0 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.heightFor(ImageSize.HALF)
            val variable5 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable6 = imageSizeManager.heightFor(ImageSize.QUARTER)
            // Only this query takes three heights: FULL, HALF and QUARTER, in that order.
            BundleQuery(
                key = id,
                limit = limit,
                offset = offset,
                imageWidth = variable2,
                imageWidth2 = variable5,
                imageWidth3 = variable,
                imageHeight = variable3,
                imageHeight2 = variable4,
                imageHeight3 = variable6,
            )
        }
        1 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            // This query has no HALF height. The single imageHeight is the QUARTER height.
            TagCollectionQuery(
                limit = limit,
                offset = offset,
                imageWidth = variable2,
                imageWidth2 = variable3,
                key = id,
                imageWidth3 = variable,
                imageHeight = variable4,
            )
        }
        2 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            val variable5 = imageSizeManager.heightFor(ImageSize.HALF)
            // Here id is wrapped as the search input instead of being sent as a key.
            SearchQuery(
                searchInput = SearchInput(id),
                limit = limit,
                offset = offset,
                imageWidth = variable2,
                imageWidth2 = variable3,
                imageWidth3 = variable,
                imageHeight = variable5,
                imageHeight2 = variable4,
            )
        }
        3 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
            // The size mapping matches CurrentDailyQuery: widths FULL, HALF, EIGHTH and heights
            // FULL, QUARTER.
            SingleDetailQuery(
                key = id,
                limit = limit,
                offset = offset,
                imageWidth = variable2,
                imageWidth2 = variable4,
                imageWidth3 = variable,
                imageHeight = variable3,
                imageHeight2 = variable5,
            )
        }
        else -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            val variable5 = imageSizeManager.heightFor(ImageSize.HALF)
            TagFeedQuery(
                key = id,
                limit = limit,
                offset = offset,
                imageWidth = variable2,
                imageWidth2 = variable3,
                imageWidth3 = variable,
                imageHeight = variable5,
                imageHeight2 = variable4,
            )
        }
    }
}
