/*
 * Wraps the daily field as the top-level response data of the Daily query.
 */
package app.graphql

import data.model.OperationData

data class DailyData(
    val daily: Daily
) : OperationData {
    override fun toString(): String = "Data(daily=$daily)"
}
