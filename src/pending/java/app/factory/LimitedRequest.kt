package app.factory

import com.apollographql.apollo3.api.Optional as GifAdapter
import data.model.wrapSource
import app.graphql.DailysQuery
import app.image.ClientConfig
import app.image.ImageSize
import app.input.PageInput
import app.interop.InteropUtils

class LimitedRequest(
    val count: Int,
    val imageSizeManager: ClientConfig,
) : InteropUtils<Any>() {
    /**
     * This is sent as the PageInput offset, so every request starts at offset 10. Only the limit
     * comes from the caller.
     */
    val kind: Int = 10

    /**
     * This always builds one DailysQuery, with widths FULL, HALF, EIGHTH and heights FULL,
     * QUARTER.
     */
    override fun build(): Any {
        val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
        val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
        val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
        val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
        val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
        return DailysQuery(
            pageInput = GifAdapter.wrapSource(
                PageInput(
                    limit = count,
                    offset = kind,
                )
            ),
            imageWidth = variable2,
            imageWidth2 = variable4,
            imageWidth3 = variable,
            imageHeight = variable3,
            imageHeight2 = variable5,
        )
    }
}
