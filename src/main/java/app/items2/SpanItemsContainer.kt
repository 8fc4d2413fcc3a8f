package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * A row holding a grid of [items]; one column on phones, [span]'s first and second on medium and
 * large screens.
 */
class SpanItemsContainer(
    private val id: String,
    val items: List<FeedItem>,
    val span: Pair<Int, Int>,
) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = LAYOUT_SPEC.viewType

    /** The item's companion, from which the adapters read its view type. */
    companion object LAYOUT_SPEC {
        /** Hashed from a fixed string, so every grid row shares one view type. */
        val viewType: Int = Objects.hash("UISpanItemsContainer")
    }
}
