package app.graphql.model

import app.input.Layout

/**
 * A text activity of a course session. Only text may be null.
 */
data class ActivityTextDto(
    val id: String,
    val order: Int,
    val userData: UserCompletion,
    val required: Boolean,
    val layout: Layout,
    val text: String?,
)
