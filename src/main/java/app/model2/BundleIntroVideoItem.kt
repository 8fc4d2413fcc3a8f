/*
 * A feed item for a bundle's intro video, found by its id, with one view type shared by every
 * instance.
 */
package app.model2

import app.items2.BaseCollectionItem as Payload
import app.model3.Playback
import java.util.Objects
import app.feed.FeedItem

/**
 * The secondary constructor takes description before feedItem and swaps the two into this order.
 */
class BundleIntroVideoItem(
    val itemId: String,
    val title: String,
    val feedItem: Payload,
    val description: String,
    val playback: Playback
) : FeedItem() {
    /** The form the bundle and challenge mappers build it in. */
    constructor(id: String, title: String, desc: String, feedItem: Payload, playback: Playback) :
        this(id, title, feedItem, desc, playback)

    companion object {
        // Objects.hash of one string is 31 plus that string's hashCode, so the value is fixed for
        // the class.
        val TYPE_ID = Objects.hash("UIBundleIntroVideoItem")
    }

    override fun getId(): String {
        return itemId
    }

    override fun getViewType(): Int {
        return TYPE_ID
    }
}

/** The form the bundle mapper builds it in. */
fun BundleIntroVideoItem(id: String, title: String, collection: Payload, description: String?, playback: Playback) =
    BundleIntroVideoItem(itemId = id, title = title, feedItem = collection, description = description.orEmpty(), playback = playback)
