/*
 * Holds a __typename string paired with a ProducerData value.
 */
package app.graphql.model

data class Producer(
  val __typename: String,
  val producerData: ProducerData
)
