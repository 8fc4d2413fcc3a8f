/*
 * A destination that names its item by id, with an exclusive flag.
 */
package app.deeplink

class ItemIdNavigation(val id: String, val exclusive: Boolean) : Destination()
