package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * The list is nullable, so null and an empty list stay distinct and callers must handle both.
 */
data class RateSinglesData(
    val rateSingles: List<RateSingle>?
) : Operation.Data {
    override fun toString(): String = "Data(rateSingles=$rateSingles)"
}
