package app.feed

import java.util.Objects

class EmptyFeedItem(
    @JvmField val id: String = "UIGenericFeedEmptyItem",
    val visible: Boolean,
    val subtitle: String = "",
    val iconResId: Int? = null,
    val textResId: Int? = null,
    val showDivider: Boolean = false
) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = EmptyFeedItem.viewType

    var onAction: ((String, Boolean) -> Unit)? = null

    /** The tag feed mapper's form: the button (with its text) shows when there is a text; the title and description texts. */
    constructor(buttonText: String?, descriptionRes: Int?, titleRes: Int?, showDivider: Boolean) :
        this(visible = buttonText != null, subtitle = buttonText ?: "", iconResId = titleRes, textResId = descriptionRes, showDivider = showDivider)

    companion object {
        /**
         * Every instance shares this one view type whatever its id, and it is hashed from the same
         * text as the default id.
         */
        val viewType = Objects.hash("UIGenericFeedEmptyItem")
    }
}
