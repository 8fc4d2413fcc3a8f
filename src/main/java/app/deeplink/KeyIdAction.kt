/*
 * Destination holding one String id, a type distinct from TrackIdAction.
 */
package app.deeplink

class KeyIdAction(
  val id: String,
) : Destination()
