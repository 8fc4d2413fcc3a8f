package app.filter

class TagFilter(
    val name: String,
    val type: MutableList<TagType>,
) {

    /**
     * Starts unselected; the selection can change without touching name or type.
     */
    var selected = false
}
