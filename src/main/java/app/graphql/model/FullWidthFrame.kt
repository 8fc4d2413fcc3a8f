package app.graphql.model

/** A full-width still frame (a trailer's first frame): its __typename and the SignedUrlData fragment fields. */
data class FullWidthFrame(
    val __typename: String,
    val signedUrlData: SignedUrlData
)
