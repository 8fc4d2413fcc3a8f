/*
 * Operation result whose tagFeed is nullable, so readers must handle a missing value, and toString
 * prints it as Data(...).
 */
package app.graphql

import data.model.OperationData

data class TagFeedData(
    val tagFeed: TagFeedField?
) : OperationData {
    override fun toString(): String = "Data(tagFeed=$tagFeed)"
}
