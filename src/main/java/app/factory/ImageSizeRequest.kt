/*
 * Picks a GraphQL query that needs only image dimensions, with no id or paging, and sizes it from
 * the injected ClientConfig. The sizes requested differ per query: two widths for ambient sounds,
 * five values for the current daily, and a single width each for the sleep image and today's
 * quote.
 */
package app.factory

import app.graphql.AmbientSoundGroupsQuery
import app.graphql.CurrentDailyQuery
import app.graphql.SleepImageQuery
import app.graphql.TodaysQuoteQuery
import app.image.ClientConfig
import app.image.ImageSize
import app.interop.InteropUtils

// Builds one of several image-sized queries, chosen by [variant].
class ImageSizeRequest(
    val imageSizeManager: ClientConfig,
    val variant: Int,
) : InteropUtils<Any>() {
    /**
     * Only variant 3 reports false. Variant 4, for example, still builds a TodaysQuoteQuery in
     * build() but reports true here.
     */
    override fun isReady(): Boolean = variant !in 3..3

    /**
     * 0 gives AmbientSoundGroupsQuery, 1 gives CurrentDailyQuery, 2 gives SleepImageQuery, and 3
     * or any other value gives TodaysQuoteQuery.
     */
    override fun build(): Any = when (variant) {
        0 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            AmbientSoundGroupsQuery(
                fullWidth = variable2,
                eighthWidth = variable,
            )
        }
        1 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
            CurrentDailyQuery(
                fullWidth = variable2,
                halfWidth = variable4,
                eighthWidth = variable,
                fullHeight = variable3,
                quarterHeight = variable5,
            )
        }
        2 -> {
            val variable = imageSizeManager.widthFor(ImageSize.QUARTER)
            SleepImageQuery(
                quarterScreenWidth = variable,
            )
        }
        else -> {
            val variable = imageSizeManager.widthFor(ImageSize.HALF)
            TodaysQuoteQuery(
                halfWidth = variable,
            )
        }
    }
}
