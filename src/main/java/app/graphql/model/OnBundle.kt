package app.graphql.model

data class OnBundle(
    val typename: String,
    val bundleDataMixedResult: BundleDataMixedResult,
) {
    /**
     * The key appears as __typename, matching the JSON name.
     */
    override fun toString(): String = "OnBundle(__typename=$typename, bundleDataMixedResult=$bundleDataMixedResult)"
}
