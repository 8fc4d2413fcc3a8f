package app.input

import com.apollographql.apollo3.api.Optional

/**
 * Only text is required; every filter defaults to Optional.Absent.
 */
data class SearchInput(
  val text: String,
  val tags: Optional<List<String>?> = Optional.Absent,
  val producers: Optional<List<String>?> = Optional.Absent,
  val types: Optional<List<Any?>?> = Optional.Absent,
  val duration: Optional<Any?> = Optional.Absent,
  val played: Optional<Boolean?> = Optional.Absent
) {

}
