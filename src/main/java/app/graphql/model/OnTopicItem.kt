/*
 * Pairs a __typename with topic data; toString uses the OnTopic label.
 */
package app.graphql.model

data class OnTopicItem(
    val typename: String,
    val topicData: TopicData
) {
    override fun toString(): String = "OnTopic(__typename=$typename, topicData=$topicData)"
}
