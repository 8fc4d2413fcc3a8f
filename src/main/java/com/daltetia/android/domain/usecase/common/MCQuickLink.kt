/*
 * A quick-link result in which every property defaults to an empty string and id is passed on to
 * MCBaseResult.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCQuickLink(
    id: String = "",
    val title: String = "",
    val subtitle: String = "",
    var deeplink: String = "",
    var icon: String = ""
) : MCBaseResult(id)
