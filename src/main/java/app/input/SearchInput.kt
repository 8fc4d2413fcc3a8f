package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * Only text is required; every filter defaults to b0_2.
 */
data class SearchInput(
  val text: String,
  val tags: d0_2<List<String>?> = b0_2,
  val producers: d0_2<List<String>?> = b0_2,
  val types: d0_2<List<Any?>?> = b0_2,
  val duration: d0_2<Any?> = b0_2,
  val played: d0_2<Boolean?> = b0_2
) {

}
