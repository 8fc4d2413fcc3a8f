package app.graphql

import data.model.OperationData

/**
 * The data of the TagCollection operation's response: its "tagCollection" field.
 */
data class TagCollectionData(
    val tagCollection: TagCollectionData2
) : OperationData
