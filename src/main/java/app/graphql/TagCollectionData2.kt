/*
 * Type name plus collection data, and toString labels it TagCollection rather than using the class
 * name.
 */
package app.graphql

import app.graphql.model.CollectionData

data class TagCollectionData2(
    val __typename: String,
    val collectionData: CollectionData
) {
    override fun toString(): String = "TagCollection(__typename=$__typename, collectionData=$collectionData)"
}
