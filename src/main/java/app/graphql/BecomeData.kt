package app.graphql

import com.apollographql.apollo3.api.Mutation

data class BecomeData(
    val become: Become
) : Mutation.Data {
    /**
     * Prints as "Data", the same shape that the other operation data types use.
     */
    override fun toString(): String = "Data(become=$become)"
}
