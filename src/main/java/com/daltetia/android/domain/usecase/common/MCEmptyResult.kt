/*
 * Result type holding only an id, which has a default; its JSON adapter is generated.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCEmptyResult(id: String = "") : MCBaseResult(id)
