/*
 * Wraps one CollectionMetadata in an object that exposes it read-only.
 */
package app.course.items

import com.daltetia.android.domain.usecase.common.CollectionMetadata

class CollectionMetadataHolder(val collectionMetadata: CollectionMetadata)
