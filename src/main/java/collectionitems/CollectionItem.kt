package collectionitems

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import media.MediaKind

/** A collection row of a list: what opening it asks for (its kind, id, lock, collection, origin and plan). */
interface CollectionItem {
    val contentType: MediaKind
    val contentId: String
    val isLocked: Boolean
    val metadata: CollectionMetadata?
    val origin: String?
    val upgradeTo: MCUpgradeTo?
}
