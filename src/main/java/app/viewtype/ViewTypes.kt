package app.viewtype

/** The feed's view types that stand for no item kind of their own. */
enum class ViewTypes {
    /** The view type of a row outside the list. */
    DEFAULT;

    fun id(): Int = ordinal
}
