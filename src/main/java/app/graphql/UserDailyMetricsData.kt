package app.graphql

import data.model.OperationData

/**
 * Nothing? admits only null, so every list element is null.
 */
data class UserDailyMetricsData(
    val userDailyMetrics: List<Nothing?>
) : OperationData {
    override fun toString(): String = "Data(userDailyMetrics=$userDailyMetrics)"
}
