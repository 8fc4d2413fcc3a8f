/*
 * Destination holding one String id, a type distinct from IdOnlyAction.
 */
package app.deeplink

class IdAction(
  val id: String,
) : Destination()
