package app.graphql

import data.model.OperationData

/**
 * The data of the UserMetrics operation's response: its "userMetrics" field.
 */
data class UserMetricsData(
    val userMetrics: UserMetrics
) : OperationData
