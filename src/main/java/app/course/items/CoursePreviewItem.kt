package app.course.items

import app.enums.CollectionTypeMapper
import java.util.Objects
import st.FeedItem

class CoursePreviewItem(
    @JvmField val id: String,
    val title: String,
    val description: String,
) :
    FeedItem() {
    override fun getItemType(): Int = TYPE_ID

    override fun getId(): String = id

    companion object {
        /**
         * Hash of a fixed name; changing the string changes this view type.
         */
        val TYPE_ID = Objects.hash("UICoursePreviewItem")
        val SIZE = CollectionTypeMapper(25, 0)
    }
}

/** The form the course mapper builds it in: the course's preview text under its heading. */
fun CoursePreviewItem(id: String, preview: String?, previewTitle: String) =
    CoursePreviewItem(id = id, title = previewTitle, description = preview.orEmpty())
