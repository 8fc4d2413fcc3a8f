/*
 * Holds a daily card button: its GraphQL typename and button data fragment.
 */
package app.graphql

import app.graphql.model.ButtonData

data class DailyCardButton(
    val __typename: String,
    val buttonData: ButtonData
)
