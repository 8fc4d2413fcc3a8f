package app.cards

import app.feed.FeedItem
import app.model3.Playback
import java.util.Objects

/**
 * A card for one session in a feed. A click plays its [playback] when the card has one, else opens
 * its [deeplink].
 */
class SessionCardItem(
    private val id: String,
    val playback: Playback?,
    val deeplink: String,
) : FeedItem() {

    override fun getId(): String = id

    override fun getItemType(): Int = TYPE_ID

    companion object {
        val TYPE_ID = Objects.hash("UISessionCardItem")
    }
}
