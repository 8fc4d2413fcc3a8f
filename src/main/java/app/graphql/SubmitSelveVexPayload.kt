package app.graphql

/** The submitSelveVex mutation's answer: where to go next ([deeplink]) or the next [question], either may be absent. */
data class SubmitSelveVexPayload(
    val __typename: String,
    val deeplink: String?,
    val question: String?
)
