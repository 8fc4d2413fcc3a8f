/*
 * Builds a SubscriptionData from a reader. The loop takes only __typename; then, after E0,
 * SubscriptionAdapter reads the plan subscription part from the same reader. Writing emits
 * __typename first and then delegates to SubscriptionAdapter, in the same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ChapterAdapter : a_2<SubscriptionData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): SubscriptionData {
        var subscriptionData: PlanSubscriptionData? = null
        var __typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.E0()
        subscriptionData = SubscriptionAdapter.fromReader(reader, customScalarAdapters)

        // __typename!! throws when the loop ended before D0 ever returned 0, for example when its
        // first result was not an index into RESPONSE_NAMES.
        return SubscriptionData(__typename!!, subscriptionData!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: SubscriptionData) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        SubscriptionAdapter.toJson(writer, customScalarAdapters, value.planSubscriptionData)
    }
}
