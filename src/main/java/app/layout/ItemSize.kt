package app.layout

/**
 * The size in pixels a list item or image is laid out at. A default size (0 by 0) stands for "not
 * measured yet": adapters hold one until their first holder is created.
 */
data class ItemSize(val height: Int = 0, val width: Int = 0)
