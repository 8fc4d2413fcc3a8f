/*
 * A mapping step that sets a content item's code from its url, changing the item in place and
 * returning the same result.
 */
package app.sharelink

import app.model.ItemPayload
import app.result.MCResult
import content.model.ContentItem

object LinkPathStripper : (MCResult) -> MCResult {
    override fun invoke(result: MCResult): MCResult {
        val item = ((result.success as ItemPayload?)?.payload as ContentItem?)
        item?.also {
            val k = it.url
            val index = k.indexOf("/")
            // For example, "a/b/c" gives "b/c", "/x" gives "x", and a url with no slash is kept
            // whole.
            it.code = if (index == -1) k else k.substring(index + 1, k.length)
        }
        return result
    }
}
