/*
 * Holds a type name and a BundleCollection. Its toString labels it Collection, not Collection2.
 */
package app.graphql.model

data class Collection2(val __typename: String, val bundleCollectionData: BundleCollection) {
    override fun toString(): String =
        "Collection(__typename=" + __typename + ", bundleCollectionData=" + bundleCollectionData + ")"
}
