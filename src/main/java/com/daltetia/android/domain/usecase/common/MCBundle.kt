/*
 * Holds a curated bundle's data as decoded from JSON by a Moshi-generated adapter. Most fields
 * have defaults, so absent keys fall back to empty values, but type, tags, coverImage,
 * coverImageSquare and cellImage have none, and Moshi fails to decode when they are missing.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
class MCBundle(
    id: String = "",
    val type: MCBundleType,
    val title: String = "",
    val description: String = "",
    val curatorId: String = "",
    val subtitle: String = "",
    val deepLink: String = "",
    val coverImage: MCSignedUrl,
    val coverImageSquare: MCSignedUrl,
    val cellImage: MCSignedUrl,
    val shareImage: MCSignedUrl = MCSignedUrl(),
    val startsAt: Date? = null,
    val endsAt: Date? = null,
    val curator: MCProducer = MCProducer(),
    val introVideoId: String = "",
    val introVideo: MCSingle? = null,
    val sessionsCount: Int = 0,
    val posterImage: MCSignedUrl = MCSignedUrl(),
    val cardImage: MCSignedUrl = MCSignedUrl(),
    var results: List<MCCollection> = listOf(),
    var userData: MCBundleUserData = MCBundleUserData(upgradeTo = null),
    val isNew: Boolean = false,
    val tags: List<String>,
    val label: String? = null,
    val webLink: List<MCButton> = listOf()
) : MCBaseResult(id)
