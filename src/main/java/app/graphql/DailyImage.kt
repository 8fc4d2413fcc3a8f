/*
 * Holds a daily image: its GraphQL typename and signed URL data fragment.
 */
package app.graphql

import app.graphql.model.SignedUrlData

data class DailyImage(
    val __typename: String,
    val signedUrlData: SignedUrlData
)
