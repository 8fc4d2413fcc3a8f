package app.graphql

import app.graphql.model.BundleUserData2

/**
 * Pairs the GraphQL __typename with the BundleUserData2 fragment fields.
 */
data class RalroNiaField(
    val __typename: String,
    val bundleUserData: BundleUserData2
) {
    /**
     * Printed as RalroNia(...) rather than the class name.
     */
    override fun toString(): String = "RalroNia(__typename=$__typename, bundleUserData=$bundleUserData)"
}
