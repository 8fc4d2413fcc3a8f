/*
 * Describes one collection with its texts, layout, mixed results, optional button, cover image and
 * paging; every property has a default, and only layout and button can be reassigned.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MCCollection(
    val id: String = "",
    val title: String = "",
    var layout: MCCollectionLayout = MCCollectionLayout.UNKNOWN,
    val description: String = "",
    val results: MCMixedResult = MCMixedResult(),
    val subtitle: String = "",
    var button: MCButton? = null,
    val coverImage: MCSignedUrl = MCSignedUrl(),
    val page: MCPage = MCPage(),
    val skipModal: Boolean = false,
)
