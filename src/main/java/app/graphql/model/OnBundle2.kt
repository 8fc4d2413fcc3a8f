package app.graphql.model

/**
 * Equality and hashCode compare both __typename and bundleDataMixedResult.
 */
data class OnBundle2(
  val __typename: String,
  val bundleDataMixedResult: BundleDataMixedResult
) {
  // Printed under the schema type name rather than the class name.
  override fun toString(): String =
    "OnBundle(__typename=$__typename, bundleDataMixedResult=$bundleDataMixedResult)"
}
