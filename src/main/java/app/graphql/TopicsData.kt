/*
 * Response root holding the topics list with an unchecked element type; toString prints it under
 * the label Data.
 */
package app.graphql

data class TopicsData(
    val topics: List<*>,
) : sa.z_2 {
    override fun toString(): String {
        return "Data(topics=$topics)"
    }
}
