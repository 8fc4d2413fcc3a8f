package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import app.result.LoadSource

/**
 * A value holder for one collection load. The key may be null.
 */
class CollectionRequest(
    @JvmField val collectionMetadata: CollectionMetadata,
    @JvmField val resultType: LoadSource,
    @JvmField val key: String?,
    @JvmField val cached: Boolean,
    @JvmField val refresh: Boolean,
) {
    /** The collection under the name the mappers read it by. */
    val metadata: CollectionMetadata get() = collectionMetadata
}
