/*
 * Holds a __typename string plus eight nullable per-kind fields, none of which must be supplied.
 */
package app.graphql.model

data class Item(
    val __typename: String,
    val onSingle: OnSingleInfo?,
    val onCourse: OnCourse?,
    val onFeature: OnFeature?,
    val onPoster: PosterData?,
    val onQuickLink: OnQuickLink?,
    val onTopic: OnTopic?,
    val onBundle: OnBundle?,
    val onProducer: OnProducerFragment?,
)
