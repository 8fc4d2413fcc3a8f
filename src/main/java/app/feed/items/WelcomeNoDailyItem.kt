package app.feed.items

import java.util.Objects
import app.feed.FeedItem

class WelcomeNoDailyItem<T>(
    val pageTitle: String,
    val pageSubtitle: String,
    val footnote: String?
) : FeedItem() {

    /**
     * Every instance reports this same fixed id.
     */
    private val id = "UIWelcomeNoDailyItem"
    override fun getId(): String = id

    override fun getItemType(): Int = TYPE_ID

    val parent: FeedItem? = null

    companion object {
        val TYPE_ID = Objects.hash("UIWelcomeNoDailyItem")
    }
}

/** The form the daily mapper builds it in: the header's title, greeting and image, in a [style]. */
fun WelcomeNoDailyItem(pageTitle: String, pageSubtitle: String, footnote: String?, style: Int): WelcomeNoDailyItem<Any> =
    WelcomeNoDailyItem(pageTitle, pageSubtitle, footnote)
