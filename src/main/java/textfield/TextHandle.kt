package textfield

/** The selection handles of a text field. */
enum class TextHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
