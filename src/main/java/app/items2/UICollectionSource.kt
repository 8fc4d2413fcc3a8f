/*
 * Pairs a collection's metadata with the content source of its singles.
 */
package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import content.ContentSource

class UICollectionSource(
    val collectionMetadata: CollectionMetadata,
    val singleSource: ContentSource
)
