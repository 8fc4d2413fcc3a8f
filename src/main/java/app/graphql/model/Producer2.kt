/*
 * Holds a typename and producer info; toString prints it under the name Producer.
 */
package app.graphql.model

data class Producer2(
  val __typename: String,
  val producerInfo: ProducerInfo,
) {
  override fun toString(): String = "Producer(__typename=${__typename}, producerInfo=${producerInfo})"
}
