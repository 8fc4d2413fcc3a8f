/*
 * Pairs a type name with a ProducerDataMixedResult, and toString shows the name as __typename.
 */
package app.graphql.model

data class OnProducer(
    val typename: String,
    val producerDataMixedResult: ProducerDataMixedResult
) {
    override fun toString() = "OnProducer(__typename=$typename, producerDataMixedResult=$producerDataMixedResult)"
}
