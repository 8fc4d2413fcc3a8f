/*
 * Destination of an id and a flag; showBundle sets the flag from isRetry.
 */
package app.deeplink

class EnabledAction(
  val id: String,
  val enabled: Boolean,
) : Destination()
