/*
 * Maps the type imported as UpdateSubscription, pairing a __typename string with
 * planSubscriptionData from SubscriptionAdapter. H writes the typename through c_2.a, and then
 * SubscriptionAdapter.toJson writes planSubscriptionData to the same writer. The d method reads
 * the typename, calls reader.E0 and passes the reader to SubscriptionAdapter.fromReader.
 */
package app.graphql.adapter

import app.graphql.model.SubscriptionData as UpdateSubscription
import app.graphql.model.SubscriptionAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ShareFragmentAdapter : a_2<UpdateSubscription> {
    val fieldNames = listOf(
        "__typename"
    )

    // Writes the typename, then the fragment fields.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: UpdateSubscription) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)

        val fragmentDelegate = SubscriptionAdapter
        fragmentDelegate.toJson(
            writer,
            customScalarAdapters,
            value.planSubscriptionData
        )
    }

    // Reads the typename, then the fragment fields from the same object.
    override fun d(reader: d_2, customScalarAdapters: n_2): UpdateSubscription {
        var typename: String? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // SubscriptionAdapter.fromReader receives the reader as E0 leaves it, so keep this call
        // after the typename loop.
        reader.E0()

        val planSubscriptionData = SubscriptionAdapter.fromReader(
            reader,
            customScalarAdapters
        )

        // typename!! throws when __typename is absent.
        return UpdateSubscription(
            typename!!,
            planSubscriptionData
        )
    }
}
