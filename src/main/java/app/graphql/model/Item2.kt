/*
 * Holds an item's typename with eight nullable variant fields: single, course, feature, poster,
 * quick link, topic, bundle and producer.
 */
package app.graphql.model

data class Item2(
    val typename: String,
    val onSingle: OnSingleData?,
    val onCourse: OnCourse2?,
    val onFeature: OnFeature2?,
    val onPoster: PosterData?,
    val onQuickLink: QuickLinkSummary?,
    val onTopic: OnTopicItem?,
    val onBundle: OnBundle2?,
    val onProducer: OnProducer?,
) {
    /**
     * Printed under the name Item, listing every variant field even when it is null.
     */
    override fun toString(): String =
        "Item(__typename=$typename, onSingle=$onSingle, onCourse=$onCourse, onFeature=$onFeature, onPoster=$onPoster" +
            ", onQuickLink=$onQuickLink, onTopic=$onTopic, onBundle=$onBundle, onProducer=$onProducer)"
}
