package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import json.JsonModel

/**
 * When absent, url and originalUrl become empty strings and aspect stays null.
 */
@Keep
@JsonModel(generateAdapter = true)
class MCSignedUrl(
    val url: String = "",
    val originalUrl: String = "",
    val aspect: Double? = null,
)
