package textinput

/** An IME action, by its [value]. */
data class ImeActionValue(val value: Int)
