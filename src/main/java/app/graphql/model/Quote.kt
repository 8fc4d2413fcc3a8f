/*
 * Pairs a GraphQL __typename with the QuoteData fields read for it.
 */
package app.graphql.model

data class Quote (
    val __typename: String,
    val quoteData: QuoteData
)
