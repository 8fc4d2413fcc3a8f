package app.graphql.model

/** An image fragment: its GraphQL type name and the signed URL fields read at the same level. */
data class TaggedItem(
    val __typename: String,
    val signedUrlData: SignedUrlData
)
