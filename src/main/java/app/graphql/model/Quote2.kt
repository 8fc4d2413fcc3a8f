/*
 * Pairs a __typename with quote data; toString labels it Quote.
 */
package app.graphql.model

data class Quote2(
    val typename: String,
    val quoteData: QuoteData
) {
    override fun toString(): String = "Quote(__typename=$typename, quoteData=$quoteData)"
}
