package app.podcast2

import app.feed.FeedItem

/**
 * author and id are constructor-only, so just coverImage, title and items are kept.
 */
class PodcastSummary(
    val coverImage: String,
    author: String,
    val title: String,
    val items: List<FeedItem>,
    id: String
)

/** The form the podcast mapper builds it in: the list's rows, of which the feed items show. */
fun PodcastSummary(image: String, mainCategory: String, title: String, items: List<Any>, id: String) =
    PodcastSummary(coverImage = image, author = mainCategory, title = title, items = items.filterIsInstance<FeedItem>(), id = id)
