/*
 * Pairs a required type name with its required TagData fragment.
 */
package app.graphql.model

data class Tag(
    val __typename: String,
    val tagData: TagData,
)
