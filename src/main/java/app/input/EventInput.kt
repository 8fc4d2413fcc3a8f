package app.input

import data.model.d0_2

/**
 * Property keys and values must be non-null; the map is stored, not copied.
 */
data class EventInput(
  val name: String,
  val properties: MutableMap<Any, Any>,
  val timestamp: d0_2<Long?>
) {

}
