/*
 * Wraps a nullable untyped completion value, and toString labels it UserData1.
 */
package app.graphql.model

data class UserCompletedAt(
    val completedAt: Any?,
) {
    override fun toString(): String = "UserData1(completedAt=$completedAt)"
}
