package app.graphql.model

data class MoreButton(
    val typename: String,
    val buttonData: ButtonData
) {
    /**
     * Prints typename under its GraphQL field name, __typename.
     */
    override fun toString(): String =
        "MoreButton(__typename=${typename}, buttonData=${buttonData})"
}
