/*
 * Moshi-serialised poster with a signed image, a mutable deep link and title options; id passes to
 * MCBaseResult.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCPoster(
    id: String = "",
    val posterImage: MCSignedUrl = MCSignedUrl(),
    var deepLink: String = "",
    val title: String,
    val showTitles: Boolean,
    val subtitle: String
) : MCBaseResult(id)
