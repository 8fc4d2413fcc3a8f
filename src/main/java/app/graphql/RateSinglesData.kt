/*
 * Wraps the nullable rateSingles list as top-level response data.
 */
package app.graphql

import data.model.OperationData

data class RateSinglesData(
    val rateSingles: List<RateSingle>?
) : OperationData {
    override fun toString(): String = "Data(rateSingles=$rateSingles)"
}
