package app.course.items

import app.enums.CollectionTypeMapper
import java.util.Objects
import st.FeedItem

class CoursePreviewItem(
    override val id: String,
    val title: String,
    val description: String,
) :
    FeedItem() {
    override val itemType: Int = TYPE_ID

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
