/*
 * Destination carrying an id together with an initial String value.
 */
package app.deeplink

class SetInitialAction(
  val id: String,
  val initial: String,
) : Destination()
