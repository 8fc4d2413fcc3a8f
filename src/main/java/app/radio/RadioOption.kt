package app.radio

/**
 * One choice of a radio group: the [label] its row shows and the [value] (an enum constant such as
 * a gender or career) that the row stands for and hands back when it is picked.
 */
data class RadioOption(val label: String, val value: Any)
