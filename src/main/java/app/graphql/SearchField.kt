/*
 * Type name plus feed data for a search result, printed as Search(...).
 */
package app.graphql

import app.graphql.model.FeedData

data class SearchField(
    val __typename: String,
    val feedData: FeedData
) {
    override fun toString(): String = "Search(__typename=$__typename, feedData=$feedData)"
}
