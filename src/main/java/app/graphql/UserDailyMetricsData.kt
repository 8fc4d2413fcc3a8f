/*
 * Operation result holding a list of daily metric entries, which toString prints as Data(...).
 */
package app.graphql

import data.model.OperationData

data class UserDailyMetricsData(
    val userDailyMetrics: List<UserDailyMetric>
) : OperationData {
    override fun toString(): String = "Data(userDailyMetrics=$userDailyMetrics)"
}
