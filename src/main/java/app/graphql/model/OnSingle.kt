/*
 * Pairs __typename with SingleData and keeps the default data-class toString.
 */
package app.graphql.model

data class OnSingle(
    val __typename: String,
    val singleData: SingleData,
)
