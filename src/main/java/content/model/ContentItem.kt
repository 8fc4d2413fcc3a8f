/*
 * Keeps only url as a property, plus a mutable code starting empty.
 */
package content.model

class ContentItem(contentId: String, type: ShareType, val url: String) {
    var code = ""
}
