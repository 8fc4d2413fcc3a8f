/*
 * Holds a type name and a ProducerDataMixedResult, and toString uses the label OnProducer rather
 * than this class name.
 */
package app.graphql.model

data class OnProducerFragment(
    val typename: String,
    val producerDataMixedResult: ProducerDataMixedResult
) {
    override fun toString() = "OnProducer(__typename=$typename, producerDataMixedResult=$producerDataMixedResult)"
}
