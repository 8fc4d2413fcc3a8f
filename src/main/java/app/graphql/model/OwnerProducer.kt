/*
 * Holds a typename and producer info; toString prints it under the name Owner.
 */
package app.graphql.model

data class OwnerProducer(
  val __typename: String,
  val producerInfo: ProducerInfo,
) {
  override fun toString(): String = "Owner(__typename=${__typename}, producerInfo=${producerInfo})"
}
