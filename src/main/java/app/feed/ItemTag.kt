package app.feed

/** The tag a selectable row carries on its view: the [value] (such as an enum constant) the row stands for. */
class ItemTag(val value: Any?)
