/*
 * Holds when a single variant was last played, typed Any? so any value or null fits.
 */
package app.graphql.model

data class SingleVariantUserData2(
    val lastPlayedAt: Any?,
) {
    override fun toString(): String = "SingleVariantUserData(lastPlayedAt=$lastPlayedAt)"
}
