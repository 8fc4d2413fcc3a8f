/*
 * Typename plus producer data, and toString labels the value Owner.
 */
package app.graphql.model

data class Owner2(
    val __typename: kotlin.String,
    val producerData: ProducerData,
) {
    override fun toString(): kotlin.String = "Owner(__typename=$__typename, producerData=$producerData)"
}
