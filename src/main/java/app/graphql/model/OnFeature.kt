/*
 * Wraps required feature data together with its __typename string.
 */
package app.graphql.model

public data class OnFeature(
    public val __typename: String,
    public val featureData: FeatureData,
)
