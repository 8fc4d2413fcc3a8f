/*
 * Describes a tag with display texts, a color string and two signed image URLs; every field has a
 * default, so missing JSON keys fall back to it.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCTag(
        val id: String = "",
        val title: String = "",
        val subTitle: String = "",
        val description: String = "",
        val color: String = "",
        val fullWidthHalfHeightCoverImage: MCSignedUrl = MCSignedUrl(),
        val halfWidthCardImage: MCSignedUrl = MCSignedUrl(),
        val inlineTitle: String = ""
)
