package app.graphql

import app.graphql.model.ButtonData

/** The home config's "more" button under the daily card: its __typename and the ButtonData fragment fields. */
data class DailyMoreButton(
    val __typename: String,
    val buttonData: ButtonData
)
