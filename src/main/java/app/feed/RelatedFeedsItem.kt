/*
 * A feed row holding a list of feed summaries as tabs and a header toggle. Its view type comes
 * from hashing a fixed string, so every instance shares one view type.
 */
package app.feed

import java.util.Objects


class RelatedFeedsItem(
    @JvmField val id: String = "relatedFeeds",
    val tabs: List<FeedSummary> = emptyList(),
    val showHeader: Boolean = false,
) : FeedItem() {

    override fun getId(): String = id

    /** The tag feed mapper's form (a numeric id). */
    constructor(id: Int, showHeader: Boolean, tabs: List<FeedSummary>) : this(id.toString(), tabs, showHeader)

    override fun getViewType(): Int = Companion.viewType

    private companion object {
        val viewType = Objects.hash("UIRelatedFeedsItem")
    }
}
