package content

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import media.MediaKind

/**
 * What a tapped row asks to open: a bundle or a single by id, with what the row knows of it (its
 * lock, collection, page of origin, label and plan). Values the row doesn't carry stay null.
 */
class ContentRequest(
    @JvmField val type: MediaKind,
    @JvmField val contentId: String,
    @JvmField val isLocked: Boolean,
    @JvmField val metadata: CollectionMetadata?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val origin: String?,
    @JvmField val label: String?,
    @JvmField val deeplink: String?,
    @JvmField val upgradeTo: MCUpgradeTo?,
) {
    /** A request with no label or deep link. */
    constructor(
        type: MediaKind, contentId: String, isLocked: Boolean, metadata: CollectionMetadata?, title: String?,
        subtitle: String?, origin: String?, upgradeTo: MCUpgradeTo?,
    ) : this(type, contentId, isLocked, metadata, title, subtitle, origin, null, null, upgradeTo)
}
