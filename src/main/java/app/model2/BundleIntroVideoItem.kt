package app.model2

import app.items2.BaseCollectionItem as Payload
import app.model3.Playback
import java.util.Objects
import app.feed.FeedItem

class BundleIntroVideoItem(
    val itemId: String,
    val title: String,
    val feedItem: Payload,
    val description: String,
    val playback: Playback
) : FeedItem() {
    companion object {
        /**
         * This hashes a different string from the header item so that the two view types stay
         * apart.
         */
        val TYPE_ID = Objects.hash("UIBundleIntroVideoItem")
    }

    override fun getId(): String {
        return itemId
    }

    override fun getViewType(): Int {
        return TYPE_ID
    }
}
