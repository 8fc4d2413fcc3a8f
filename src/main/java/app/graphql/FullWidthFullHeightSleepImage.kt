package app.graphql

import app.graphql.model.SignedUrlData

/** The full-screen sleep image of the mobile config: its GraphQL type name and signed URL fields. */
data class FullWidthFullHeightSleepImage(
    val __typename: String,
    val signedUrlData: SignedUrlData
)
