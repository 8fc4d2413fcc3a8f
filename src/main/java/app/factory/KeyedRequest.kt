/*
 * Turns one id string, a page window and image sizes into one of five paged GraphQL queries. Every
 * branch passes limit as collectionPageTake and offset as collectionPageSkip, so limit 20 with
 * offset 40 asks for items 41 to 60 of the collection. The branches differ only in the query class
 * and in which image widths and heights are read from the injected ClientConfig. Only the search
 * branch treats id as something other than an entity id.
 */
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
     * 0 gives BundleQuery, 1 gives TagCollectionQuery, 2 gives SearchQuery, 3 gives
     * SingleDetailQuery, and every other value, including negatives, falls through to
     * TagFeedQuery.
     */
    override fun build(): Any = when (variant) {
        // The bundle query is the only one that takes all six dimensions: three full and half
        // values plus the eighth width and quarter height.
        0 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.heightFor(ImageSize.HALF)
            val variable5 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable6 = imageSizeManager.heightFor(ImageSize.QUARTER)
            BundleQuery(
                id = id,
                collectionPageTake = limit,
                collectionPageSkip = offset,
                fullWidth = variable2,
                halfWidth = variable5,
                eighthWidth = variable,
                fullHeight = variable3,
                halfHeight = variable4,
                quarterHeight = variable6,
            )
        }
        // The tag collection takes the four-value set of eighth, full and half widths with quarter
        // height, and no full or half heights.
        1 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            TagCollectionQuery(
                collectionPageTake = limit,
                collectionPageSkip = offset,
                fullWidth = variable2,
                halfWidth = variable3,
                id = id,
                eighthWidth = variable,
                quarterHeight = variable4,
            )
        }
        // For search, id is wrapped as SearchInput(id) and sent as the searchInput argument, so
        // here it carries the search text rather than an entity id.
        2 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            val variable5 = imageSizeManager.heightFor(ImageSize.HALF)
            SearchQuery(
                searchInput = SearchInput(id),
                collectionPageTake = limit,
                collectionPageSkip = offset,
                fullWidth = variable2,
                halfWidth = variable3,
                eighthWidth = variable,
                halfHeight = variable5,
                quarterHeight = variable4,
            )
        }
        // The single detail query uses full height instead of half height and otherwise matches
        // the bundle set.
        3 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
            SingleDetailQuery(
                id = id,
                collectionPageTake = limit,
                collectionPageSkip = offset,
                fullWidth = variable2,
                halfWidth = variable4,
                eighthWidth = variable,
                fullHeight = variable3,
                quarterHeight = variable5,
            )
        }
        else -> {
            // The tag feed uses the same five sizes as search, including half height, but sends id
            // directly.
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
            val variable5 = imageSizeManager.heightFor(ImageSize.HALF)
            TagFeedQuery(
                id = id,
                collectionPageTake = limit,
                collectionPageSkip = offset,
                fullWidth = variable2,
                halfWidth = variable3,
                eighthWidth = variable,
                halfHeight = variable5,
                quarterHeight = variable4,
            )
        }
    }
}
