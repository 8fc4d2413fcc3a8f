/*
 * Pairs a GraphQL type name with the quote data for today's quote.
 */
package app.graphql

import app.graphql.model.QuoteData

data class TodaysQuote(
    val __typename: String,
    val quoteData: QuoteData
)
