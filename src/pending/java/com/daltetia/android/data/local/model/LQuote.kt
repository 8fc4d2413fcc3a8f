package com.daltetia.android.data.local.model

import com.daltetia.android.domain.usecase.common.MCSignedUrl
import pg.b_2

/**
 * Every field has a default, so a no-argument instance can be built.
 */
class LQuote(
    @b_2("id") val id: String = "",
    @b_2("text") val text: String = "",
    @b_2("attribution") val attribution: String = "",
    @b_2("sharePreview") val sharePreview: MCSignedUrl = MCSignedUrl(),
    @b_2("shareImage") val shareImage: MCSignedUrl = MCSignedUrl(),
)
