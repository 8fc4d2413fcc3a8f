/*
 * Holds a __typename string next to its ProducerData value.
 */
package app.graphql.model

data class Curator(
  val __typename: String,
  val producerData: ProducerData
)
