package app.lists

/** A list and the position of the item it concerns (null when none). */
data class ListEvent(val list: List<*>, val index: Int?)
