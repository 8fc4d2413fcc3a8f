/*
 * Holds one result object's __typename alongside its DailyData fragment fields.
 */
package app.graphql

import app.graphql.model.DailyData

data class Daily(
    val __typename: String,
    val dailyData: DailyData,
)
