/*
 * Holds a quote's id, text and attribution plus two signed image links, and each one falls back to
 * an empty value when it is left out.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCQuote(
    val id: String = "",
    val text: String = "",
    val attribution: String = "",
    val sharePreview: MCSignedUrl = MCSignedUrl(),
    val shareImage: MCSignedUrl = MCSignedUrl(),
)
