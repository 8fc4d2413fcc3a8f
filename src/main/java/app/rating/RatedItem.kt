package app.rating

import app.items2.ContentType

/** A content item the user rated, as the rating survey names it: its [id], [type] and [title]. */
class RatedItem(val id: String, val type: ContentType, val title: String)
