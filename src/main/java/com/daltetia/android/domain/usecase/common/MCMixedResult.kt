/*
 * Moshi-serialized pairing of a result type, UNKNOWN by default, with an initially empty
 * MCBaseResult list.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCMixedResult(
  val type: MCMixedResultType = MCMixedResultType.UNKNOWN,
  var items: List<MCBaseResult> = listOf()
)
