/*
 * Holds a producer's profile data and passes id up to MCBaseResult. Every constructor parameter
 * has a default, so a JSON object missing any field still decodes. getDeepLinkToUse chooses one
 * link from deepLinks or falls back to deeplink.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import logging.LoggerHolder as ShortcutHelper
import logging.Logger2 as AppLogger

@Keep
@com.squareup.moshi.JsonClass(generateAdapter = true)
class MCProducer(
    id: String = "",
    val feedId: String = "",
    val shortName: String = "",
    val fullName: String = "",
    val blurb: String = "",
    val type: com.daltetia.android.domain.usecase.common.MCProducerType = com.daltetia.android.domain.usecase.common.MCProducerType.UNKNOWN,
    val smallSquareAvatar: com.daltetia.android.domain.usecase.common.MCSignedUrl = com.daltetia.android.domain.usecase.common.MCSignedUrl(),
    val mediumAvatar: com.daltetia.android.domain.usecase.common.MCSignedUrl = com.daltetia.android.domain.usecase.common.MCSignedUrl(),
    val mediumCellImage: com.daltetia.android.domain.usecase.common.MCSignedUrl = com.daltetia.android.domain.usecase.common.MCSignedUrl(),
    val slug: String = "",
    val announcement: com.daltetia.android.domain.usecase.common.MCAnnouncement? = null,
    val deeplink: String = "",
    val deepLinks: Map<String, String> = emptyMap(),
) : com.daltetia.android.domain.usecase.common.MCBaseResult(id) {
    // Prefers the collection's link, then the feed's, then the "default" entry, then the plain deeplink.
    fun getDeepLinkToUse(
        feedId: String?,
        collectionId: String?,
    ): String {
        // Each lookup falls through only when its key has no entry: with deepLinks {"default":
        // "d", "f1": "x"}, feedId "f1" and collectionId "c2", the result is "x"; with empty
        // deepLinks it is deeplink, which may be the empty default.
        val result =
            deepLinks[collectionId]
                ?: deepLinks[feedId]
                ?: deepLinks["default"]
                ?: deeplink
        val logger = ShortcutHelper.logger
        // Logging happens only when the holder has a logger set; the chosen link is returned
        // either way.
        if (logger != null) {
            (logger as AppLogger).log("MCProducer", "getDeepLinkToUse - feedId: $feedId; collectionId: $collectionId; deeplink: $result")
        }
        return result
    }
}
