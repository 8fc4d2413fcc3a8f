/*
 * Pairs a required GraphQL __typename with its non-null producerData fragment.
 */
package app.graphql.model

data class Owner(
  val __typename: String,
  val producerData: ProducerData
)
