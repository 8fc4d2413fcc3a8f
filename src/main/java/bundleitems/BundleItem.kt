package bundleitems

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/** A bundle row of a list: what sharing it sends (its id, lock, collection, label and plan). */
interface BundleItem {
    val contentId: String
    val isLocked: Boolean
    val metadata: CollectionMetadata?
    val label: String?
    val upgradeTo: MCUpgradeTo?
}
