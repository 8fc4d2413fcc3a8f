/*
 * Holds a topic's display fields and picks which deep link to open for a given feed or collection,
 * logging the choice when a logger is set.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import logging.Logger2 as LogWriter
import logging.LoggerHolder as ShortcutHelper

/**
 * Every property except deepLinks has a default, so a generated Moshi adapter needs a deepLinks
 * key in the JSON.
 */
@Keep
@JsonClass(generateAdapter = true)
class MCTopic(
    id: String = "",
    val slug: String = "",
    val title: String = "",
    val subTitle: String = "",
    val description: String = "",
    val color: String = "#C4C4C4",
    val inlineTitle: String = "",
    val fullWidthHalfHeightCoverImage: MCSignedUrl = MCSignedUrl(),
    val halfWidthCardImage: MCSignedUrl = MCSignedUrl(),
    val deepLink: String = "",
    val deepLinks: Map<String, String>
) : MCBaseResult(id) {

    // Prefers the collection's link, then the feed's, then the "default" entry, then deepLink
    fun getDeepLinkToUse(feedId: String?, collectionId: String?): String {
        // Example: with collectionId "c" absent from the map and feedId "f" mapped to "x", "x" is
        // returned and logged.
        return (deepLinks[collectionId] ?: deepLinks[feedId] ?: deepLinks["default"] ?: deepLink)
            .also {
                (ShortcutHelper.logger as LogWriter?)?.log(
                    "MCTopic",
                    "getDeepLinkToUse - feedId: $feedId; collectionId: $collectionId; deeplink: $it"
                )
            }
    }
}
