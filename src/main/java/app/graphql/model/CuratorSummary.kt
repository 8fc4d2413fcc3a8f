package app.graphql.model

/**
 * Equality uses __typename and producerData, and a CuratorSummary never equals a Curator.
 */
data class CuratorSummary(
  val __typename: String,
  val producerData: ProducerData
) {
  // Printed under the schema type name rather than the class name.
  override fun toString(): String =
    "Curator(__typename=$__typename, producerData=$producerData)"
}
