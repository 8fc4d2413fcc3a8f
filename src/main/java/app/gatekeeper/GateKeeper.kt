/*
 * Holds a named boolean flag; as a data class, it compares by name and value.
 */
package app.gatekeeper

data class GateKeeper(
        val name: String,
        val value: Boolean
)
