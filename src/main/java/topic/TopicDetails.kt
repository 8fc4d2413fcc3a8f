package topic

import java.util.Objects

/**
 * The rows of a topic's details list that the feed adapter lays out itself: [HEADER] is the topic's
 * header (item_topic_details_header). No mapper builds a topic header row yet; the adapter reads its
 * view type.
 */
enum class TopicDetails(val viewType: Int) {
    HEADER(Objects.hash("UITopicDetailsHeader"))
}
