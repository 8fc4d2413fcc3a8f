/*
 * Holds an average rating and a total count, either of which may be null.
 */
package app.graphql.model

data class Ratings2(
    val average: Double?,
    val total: Int?
) {
    override fun toString(): String = "Ratings(average=$average, total=$total)"
}
