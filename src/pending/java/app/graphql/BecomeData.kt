package app.graphql

import com.apollographql.apollo3.api.Operation

data class BecomeData(
    val become: Become
) : Operation.Data {
    /**
     * Prints as "Data", the same shape that the other operation data types use.
     */
    override fun toString(): String = "Data(become=$become)"
}
