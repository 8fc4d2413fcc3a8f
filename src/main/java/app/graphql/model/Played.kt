/*
 * Immutable pair of a __typename string and its DailySingleData value.
 */
package app.graphql.model

data class Played(
    val __typename: kotlin.String,
    val dailySingleData: DailySingleData,
)
