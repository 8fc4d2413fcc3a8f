/*
 * Holds a typename and producer data; toString prints it under the name Owner.
 */
package app.graphql.model

data class ProducerOwner(
  val __typename: String,
  val producerData: ProducerData,
) {
  override fun toString(): String = "Owner(__typename=${__typename}, producerData=${producerData})"
}
