/*
 * Destination holding one String id as its only field.
 */
package app.deeplink

class ScreenIdAction(
  val id: String,
) : Destination()
