/*
 * Poster that also takes a subtitle. It passes its other values to PosterItem in that class's
 * parameter order, so the id and half size come from there and only the item type differs.
 */
package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

class PosterWithTitlesItem(collectionMetadata: CollectionMetadata, id: String, background: String, deepLink: String, title: String, subtitle: String) : PosterItem(id, background, deepLink, collectionMetadata, title) {
    companion object {
        internal val POSTER_WITH_TITLES_TYPE_ID = Objects.hash("UIPosterWithTitlesItem")
    }

    override fun getItemType(): Int = POSTER_WITH_TITLES_TYPE_ID
    private val subtitle: String = subtitle
}
