/*
 * Wraps one untyped, nullable completedAt value with a custom toString.
 */
package app.graphql.model

data class UserCompletion(
    val completedAt: Any?,
) {
    public override fun toString(): String = "UserData2(completedAt=$completedAt)"
}
