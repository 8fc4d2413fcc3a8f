/*
 * Destination shaped like EnabledAction; showBundle builds it for any unmatched bundle-type
 * ordinal.
 */
package app.deeplink

class FlaggedIdAction(
  val id: String,
  val enabled: Boolean,
) : Destination()
