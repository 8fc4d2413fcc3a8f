package app.graphql.model

/**
 * A daily's meditation: the GraphQL __typename with the single's fields. Both are required.
 */
data class ChapterData(
    val __typename: String,
    val dailySingleData: DailySingleData,
)
