/*
 * Profile entry whose id is the same fixed string for every instance. The pattern property copies
 * the profile deep link's pattern text once, at construction.
 */
package app.items2

import app.deeplink.DeepLinkScreen
import app.feed.FeedItem
import java.util.Objects

/**
 * Feed item that links to the profile screen
 */
class ProfileItem : FeedItem() {
    companion object {
        internal val PROFILE_TYPE_ID = Objects.hash("UIProfileItem")
    }

    private val id = "profile"

    override fun getId(): String = id
    override fun getItemType(): Int = PROFILE_TYPE_ID

    val pattern: String = DeepLinkScreen.PROFILE.pattern.pattern()
}
