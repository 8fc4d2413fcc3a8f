/*
 * Type name plus feed data, printed under the TagFeed label, and it has the same shape as
 * SearchField.
 */
package app.graphql

import app.graphql.model.FeedData

data class TagFeedField(
    val __typename: String,
    val feedData: FeedData
) {
    override fun toString(): String = "TagFeed(__typename=$__typename, feedData=$feedData)"
}
