/*
 * Destination holding one String id, a type distinct from IdAction.
 */
package app.deeplink

class IdOnlyAction(
  val id: String,
) : Destination()
