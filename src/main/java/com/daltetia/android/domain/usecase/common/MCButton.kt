/*
 * Button data: title and link default to empty strings; icon and subtitle may be null.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCButton(
    val title: String = "",
    val link: String = "",
    val icon: MCButtonIcon? = null,
    val subtitle: String? = null
)
