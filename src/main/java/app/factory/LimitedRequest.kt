/*
 * Builds a DailysQuery whose page argument is a PageInput wrapped in Apollo's Optional, sized with
 * five image dimensions from the injected ClientConfig.
 */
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
     * This is sent as the PageInput take, so every request asks for 10 dailys. Only the skip
     * comes from the caller.
     */
    val kind: Int = 10

    override fun build(): Any {
        val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
        val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
        val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
        val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
        val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
        // PageInput receives its values positionally, count first and kind second. For example,
        // count 20 gives PageInput(20, 10), and swapping the two arguments would exchange skip and
        // take.
        return DailysQuery(
            page = GifAdapter.wrapSource(
                PageInput(
                    count,
                    kind,
                )
            ),
            fullWidth = variable2,
            halfWidth = variable4,
            eighthWidth = variable,
            fullHeight = variable3,
            quarterHeight = variable5,
        )
    }
}
