/*
 * A destination that names its target by id, with an exclusive flag.
 */
package app.deeplink

class IdNavigation(val id: String, val exclusive: Boolean) : Destination()
