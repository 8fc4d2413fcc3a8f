package app.content

/**
 * The content a deep-link step opens: its id, with the title and type where the link gives them
 * (empty when it does not).
 */
class ContentInfo(
    val id: String,
    val title: String,
    val type: String,
)
