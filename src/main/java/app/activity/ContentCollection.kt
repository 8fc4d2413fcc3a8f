package app.activity

import content.ContentSource
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * Only upgradeTo has no default. The rest start empty, null, or COURSE.
 */
class ContentCollection(
    var id: String = "",
    var title: String = "",
    var position: Int? = null,
    var size: Int? = null,
    var collectionMetadata: CollectionMetadata = CollectionMetadata(),
    val singleSource: ContentSource = ContentSource.COURSE,
    val upgradeTo: MCUpgradeTo?
)
