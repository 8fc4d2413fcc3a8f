package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * The "how do you feel" check-in row; [feeling] is the value picked on its scale, which opens the
 * check-in questions for that feeling.
 */
class FeelingCheckInItem(val feeling: Int) : FeedItem() {

    override fun getItemType(): Int = TYPE_ID

    companion object {
        val TYPE_ID = Objects.hash("UIFeelingCheckInItem")
    }
}
