/*
 * Carries RecommendationsData as its "recommendations" entry, delegating to
 * RecommendationItemAdapter wrapped first by c_2.c with true and then by c_2.b. The same chain
 * appears in H and d.
 */
package app.graphql.adapter

import app.graphql.model.Collection3 as Recommendations
import app.graphql.RecommendationsData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object RecommendationsAdapter : a_2<RecommendationsData> {
    val responseNames = listOf("recommendations")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: RecommendationsData) {
        writer.Q0("recommendations")
        c_2.b(c_2.c(RecommendationItemAdapter, true)).H(writer, customScalarAdapters, value.recommendations)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): RecommendationsData {
        var recommendations: Recommendations? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> recommendations =
                    c_2.b(c_2.c(RecommendationItemAdapter, true)).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // recommendations has no !!, so a response lacking the entry yields null, even though
        // RecommendationItemAdapter requires both of its own values.
        return RecommendationsData(recommendations = recommendations)
    }
}
