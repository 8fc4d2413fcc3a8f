/*
 * Builds a TopicsQuery from a boolean filter plus four image dimensions read from the injected
 * ClientConfig.
 */
package app.factory

import app.graphql.TopicsQuery
import app.image.ClientConfig
import app.image.ImageSize
import app.interop.InteropUtils

class FlagRequest(
    val flag: Boolean,
    val imageSizeManager: ClientConfig,
) : InteropUtils<Any>() {
    /**
     * Reports false for every instance, whatever flag holds.
     */
    override fun isReady(): Boolean = false

    override fun build(): Any {
        val variable = flag
        val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
        val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
        val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
        val variable5 = imageSizeManager.heightFor(ImageSize.HALF)
        return TopicsQuery(
            featuredOnly = variable,
            fullWidth = variable2,
            halfWidth = variable3,
            halfHeight = variable5,
            quarterHeight = variable4,
        )
    }
}
