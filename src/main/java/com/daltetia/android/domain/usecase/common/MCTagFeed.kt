/*
 * Data model for one tag feed that Moshi reads and writes. Every property except announcement
 * defaults to an empty value when its JSON key is absent.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MCTagFeed(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val color: String = "",
    val tag: MCTag = MCTag(),
    val subtitle: String = "",
    var fullWidthHalfHeightCoverImage: MCSignedUrl = MCSignedUrl(),
    var collections: List<MCCollection> = emptyList(),
    val relatedFeeds: List<MCTagFeedReference> = emptyList(),
    val announcement: MCAnnouncement? = null
)
