package app.items2

/**
 * A tag feed as one list: its [id], [title] and [description], and the rows of its collections,
 * which the mapper sets once it has built them.
 */
class TagFeedModel(val id: String, val title: String, val description: String, var items: List<Any>)
