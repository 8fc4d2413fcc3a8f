/*
 * Holds a signed URL, its original URL and an optional aspect ratio.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCSignedUrl(
    val url: String = "",
    val originalUrl: String = "",
    val aspect: Double? = null,
)
