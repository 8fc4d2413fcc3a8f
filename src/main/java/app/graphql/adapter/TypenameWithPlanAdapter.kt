/*
 * Serializes SleepRecommendation as "__typename" followed by SingleData handled by ProductAdapter.
 * SleepRecommendationAdapter uses it for its "sleepRecommendation" field.
 */
package app.graphql.adapter

import app.graphql.SleepRecommendation
import app.graphql.model.ProductAdapter
import app.graphql.model.SingleData

object TypenameWithPlanAdapter : sa.a_2<SleepRecommendation> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: SleepRecommendation,
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        // "__typename" comes first and ProductAdapter writes after it, which mirrors the order of
        // the read below.
        ProductAdapter.write(writer, customScalarAdapters, value.singleData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): SleepRecommendation {
        var typename: String? = null
        // Repeated "__typename" entries overwrite each other, and the first non-zero result ends
        // the loop.
        while (reader.D0(RESPONSE_NAMES) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        val singleData: SingleData = ProductAdapter.read(reader, customScalarAdapters)
        return SleepRecommendation(
            __typename = typename!!,
            singleData = singleData
        )
    }
}
