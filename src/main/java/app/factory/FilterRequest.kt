/*
 * Builds a SleepRecommendationQuery from four optional filter strings and five image sizes taken
 * from the injected ClientConfig. Each string is passed to the imported wrapSource extension on
 * Apollo's Optional without a null check, so a missing filter still produces a query.
 */
package app.factory

import com.apollographql.apollo3.api.Optional as GifAdapter
import data.model.wrapSource
import app.graphql.SleepRecommendationQuery
import app.image.ClientConfig
import app.image.ImageSize
import app.interop.InteropUtils

class FilterRequest(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val code: String?,
    val imageSizeManager: ClientConfig,
) : InteropUtils<Any>() {
    /**
     * The constructor fields do not match the query argument names. id becomes purpose, title
     * becomes voice, subtitle becomes type and code becomes story. Reordering these lines or
     * arguments would send each filter to a different server field.
     */
    override fun build(): Any {
        val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
        val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
        val variable3 = imageSizeManager.widthFor(ImageSize.HALF)
        val variable4 = imageSizeManager.heightFor(ImageSize.QUARTER)
        val variable5 = imageSizeManager.heightFor(ImageSize.FULL)
        val value = id
        val optional = value
        val variable6 = GifAdapter.wrapSource(optional)
        val value2 = title
        val optional2 = value2
        val variable7 = GifAdapter.wrapSource(optional2)
        val value3 = subtitle
        val optional3 = value3
        val variable8 = GifAdapter.wrapSource(optional3)
        val value4 = code
        val optional4 = value4
        val variable9 = GifAdapter.wrapSource(optional4)
        return SleepRecommendationQuery(
            purpose = variable6,
            voice = variable7,
            type = variable8,
            story = variable9,
            fullWidth = variable2,
            halfWidth = variable3,
            eighthWidth = variable,
            fullHeight = variable5,
            quarterHeight = variable4,
        )
    }
}
