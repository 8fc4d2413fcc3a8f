package com.daltetia.android.domain.usecase.common

import java.io.Serializable

/**
 * Implements Serializable, so every property type added here must be serializable too.
 */
class CollectionMetadata(
    val id: String = "",
    val title: String = "",
    val index: Int = 0,
    var itemIndex: Int = 0,
    var skipModal: Boolean = false,
    var feedId: String? = null,
    val allowTrackProgress: Boolean = false
) : Serializable {
    /** The form the bundle mapper builds it in: the collection's place on the screen is its index. */
    constructor(id: String, title: String, collectionIndex: Int, itemIndex: Int = 0, skipModal: Boolean) :
        this(id, title, collectionIndex, itemIndex, skipModal, null)

    /** The form the daily mapper builds it in: a featured collection skips the detail modal. */
    constructor(collectionId: String, originTitle: String, isFeatured: Boolean) :
        this(collectionId, originTitle, 0, 0, isFeatured)
}
