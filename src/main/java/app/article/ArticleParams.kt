/*
 * Groups singleId, webLink and collectionId as one value with data-class equality.
 */
package app.article

data class ArticleParams(
    val singleId: String,
    val webLink: String,
    val collectionId: String
)
