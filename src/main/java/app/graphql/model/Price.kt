/*
 * Holds a price as a Double together with its currency code.
 */
package app.graphql.model

data class Price(
    val currencyCode: String,
    val price: Double
)
