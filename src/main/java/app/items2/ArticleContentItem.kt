package app.items2

/**
 * A collection item whose click opens the article at [articleUrl] in the article reader.
 */
interface ArticleContentItem {
    val articleUrl: String
}
