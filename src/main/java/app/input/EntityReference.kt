/*
 * Wraps an entity id string in a data class, which gives value equality.
 */
package app.input

data class EntityReference(
    val id: String
) {

}
