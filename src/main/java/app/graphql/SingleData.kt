package app.graphql

import com.apollographql.apollo3.api.Operation

data class SingleData(
    val single: SingleData2
) : Operation.Data {
    /**
     * Prints as "Data", consistent with the other operation data types.
     */
    override fun toString(): String = "Data(single=$single)"
}
