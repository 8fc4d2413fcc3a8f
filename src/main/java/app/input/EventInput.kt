/*
 * Groups an event name, its property map and an optional Apollo timestamp.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class EventInput(
  val name: String,
  val properties: MutableMap<Any, Any>,
  val timestamp: Optional<Long?>
) {

}
