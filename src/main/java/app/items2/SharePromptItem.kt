package app.items2

import app.enums.FeedSectionKey
import app.feed.FeedItem
import java.util.Objects

class SharePromptItem(
    @JvmField val description: String,
    @JvmField val button: String,
    @JvmField val badge: Int?,
) : FeedItem() {

    /** The form the challenge mapper builds it in: [title] is the button's word, [style] its badge. */
    constructor(title: String, description: String, style: Int) : this(description = description, button = title, badge = style)

    /**
     * Every instance has the same id, so the id can't tell prompts apart.
     */
    @JvmField
    val id = ""

    @JvmField
    val link: String? = null

    @JvmField
    val isVisible: Boolean = true

    override fun getId() = id

    override fun getViewType() = PROMPT_TYPE_HASH

    companion object {
        @JvmField
        val PROMPT_STYLE = FeedSectionKey(19, 0)

        /**
         * This is hashed from a fixed string, so every prompt shares one view type.
         */
        @JvmField
        val PROMPT_TYPE_HASH: Int = Objects.hash("UISharePromptItem")
    }
}
