package app.podcast2

/**
 * author and id are constructor-only, so just coverImage, title and items are kept.
 */
class PodcastSummary(
    val coverImage: String,
    author: String,
    val title: String,
    val items: List<PodcastItem>,
    id: String
)
