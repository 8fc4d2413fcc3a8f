/*
 * Pairs a GraphQL type name with the daily data payload for the current daily entry.
 */
package app.graphql

import app.graphql.model.DailyData

data class CurrentDaily(
    val __typename: String,
    val dailyData: DailyData
)
