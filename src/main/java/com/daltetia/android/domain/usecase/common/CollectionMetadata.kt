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
) : Serializable
