/*
 * Holds one result object's __typename alongside its ButtonData fragment fields.
 */
package app.graphql

import app.graphql.model.ButtonData

data class Banner(
    val __typename: String,
    val buttonData: ButtonData,
)
