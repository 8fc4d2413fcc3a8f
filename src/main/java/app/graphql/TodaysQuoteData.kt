/*
 * Operation result data whose today's quote may be null, and toString labels it Data.
 */
package app.graphql

import data.model.OperationData

data class TodaysQuoteData(
    val todaysQuote: TodaysQuote?
) : OperationData {
    override fun toString(): String {
        return "Data(todaysQuote=$todaysQuote)"
    }
}
