/*
 * Builds either a NextSessionQuery or a QuestionSheetsQuery from an id and a result-type string.
 * Variant 0 sizes its images from five ClientConfig values. Any other variant reads only the full
 * width, which it sends twice.
 */
package app.factory

import com.apollographql.apollo3.api.Optional as GifAdapter
import data.model.wrapSource
import app.graphql.NextSessionQuery
import app.graphql.QuestionSheetsQuery
import app.image.ClientConfig
import app.image.ImageSize
import app.input.MixedResultKey
import app.input.MixedResultType
import app.interop.InteropUtils

// Variant 0 needs both strings; variant 1 accepts either of them missing.
class MixedResultRequest(
    val id: String?,
    val mixedResultType: String?,
    val imageSizeManager: ClientConfig,
    val variant: Int,
) : InteropUtils<Any>() {
    override fun build(): Any = when (variant) {
        0 -> {
            val variable = imageSizeManager.widthFor(ImageSize.EIGHTH)
            val variable2 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable3 = imageSizeManager.heightFor(ImageSize.FULL)
            val variable4 = imageSizeManager.widthFor(ImageSize.HALF)
            val variable5 = imageSizeManager.heightFor(ImageSize.QUARTER)
            // Both !! operators throw NullPointerException before any query is built if id or
            // mixedResultType is null. The type string is then converted with
            // MixedResultType.valueOf.
            val value = id!!
            val value2 = MixedResultType.valueOf(mixedResultType!!)
            NextSessionQuery(
                id = value,
                mixedResultType = value2,
                fullWidth = variable2,
                halfWidth = variable4,
                eighthWidth = variable,
                fullHeight = variable3,
                quarterHeight = variable5,
            )
        }
        else -> {
            val value = id
            // The id is passed through MixedResultKey.fromValue and then read back as rawValue, so
            // the query receives the key's raw value rather than the string as given. A null id
            // skips the conversion and a null goes to wrapSource.
            val optional = if (value != null) {
                MixedResultKey.fromValue(value)
            } else {
                null
            }
            // The mixedResultType string is sent as the query's group argument and the converted
            // id as its id.
            val variable = GifAdapter.wrapSource(mixedResultType)
            val variable2 = GifAdapter.wrapSource(optional?.rawValue)
            // Both width and imageWidth come from the full width, so they always carry the same
            // number.
            val variable3 = imageSizeManager.widthFor(ImageSize.FULL)
            val variable4 = imageSizeManager.widthFor(ImageSize.FULL)
            QuestionSheetsQuery(
                id = variable2,
                group = variable,
                width = variable3,
                imageWidth = variable4,
            )
        }
    }
}
