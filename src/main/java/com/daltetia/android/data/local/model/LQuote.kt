/*
 * Gson-serialized cache form of a quote, whose share preview and share image are held as
 * MCSignedUrl values.
 */
package com.daltetia.android.data.local.model

import com.daltetia.android.domain.usecase.common.MCSignedUrl
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and fields missing
 * from stored JSON keep these defaults.
 */
class LQuote(
    @SerializedName("id") val id: String = "",
    @SerializedName("text") val text: String = "",
    @SerializedName("attribution") val attribution: String = "",
    @SerializedName("sharePreview") val sharePreview: MCSignedUrl = MCSignedUrl(),
    @SerializedName("shareImage") val shareImage: MCSignedUrl = MCSignedUrl(),
)
