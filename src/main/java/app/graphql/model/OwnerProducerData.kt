/*
 * Holds a typename and the producer data that ProducerAdapter2 fills in; toString prints it under
 * the name Owner.
 */
package app.graphql.model

data class OwnerProducerData(
  val __typename: String,
  val producerData: ProducerData,
) {
  override fun toString(): String = "Owner(__typename=${__typename}, producerData=${producerData})"
}
