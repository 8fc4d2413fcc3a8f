/*
 * Carries UserMetricsData as its "userMetrics" entry, delegating the nested UserMetrics to
 * UserStatsAdapter inside c_2.c with false, built the same way in H and d.
 */
package app.graphql.adapter

import app.graphql.UserMetrics
import app.graphql.UserMetricsData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UserMetricsAdapter : a_2<UserMetricsData> {
    val responseNames = listOf("userMetrics")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: UserMetricsData) {
        writer.Q0("userMetrics")
        c_2.c(UserStatsAdapter, false).H(writer, customScalarAdapters, value.userMetrics)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): UserMetricsData {
        var userMetrics: UserMetrics? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> userMetrics =
                    c_2.c(UserStatsAdapter, false).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // userMetrics!! makes the entry mandatory: if no index 0 arrives before the loop ends,
        // NullPointerException is thrown.
        return UserMetricsData(userMetrics = userMetrics!!)
    }
}
