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

/** The form the course mappers build it in: the course's place in its playlist and the played share. */
fun ContentCollection(
    id: String, title: String, playlistPosition: Int, playlistPercent: Int, metadata: CollectionMetadata,
    source: ContentSource, upgradeTo: MCUpgradeTo?,
) = ContentCollection(
    id = id, title = title, position = playlistPosition, size = playlistPercent, collectionMetadata = metadata,
    singleSource = source, upgradeTo = upgradeTo
)

/** The form the bundle mapper builds it in: a course and the collection it is listed in. */
fun ContentCollection(
    id: String, title: String, collectionInfo: CollectionMetadata, contentSource: ContentSource, upgradeTo: MCUpgradeTo?,
) = ContentCollection(id = id, title = title, collectionMetadata = collectionInfo, singleSource = contentSource, upgradeTo = upgradeTo)
