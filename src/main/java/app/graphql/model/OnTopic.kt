/*
 * Pairs a __typename with topic data; toString shows both fields.
 */
package app.graphql.model

data class OnTopic(
    val typename: String,
    val topicData: TopicData
) {
    override fun toString(): String = "OnTopic(__typename=$typename, topicData=$topicData)"
}
