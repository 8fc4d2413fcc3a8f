package textinput

/** The keyboard options of a text field. */
interface KeyboardConfig {
    val imeAction: Int
}
