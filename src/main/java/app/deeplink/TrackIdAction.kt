/*
 * Destination holding one String id, a type distinct from KeyIdAction.
 */
package app.deeplink

class TrackIdAction(
  val id: String,
) : Destination()
