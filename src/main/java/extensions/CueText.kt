package extensions

/** The text of a subtitle cue as a plain string; no cue (null) gives an empty string. */
fun toText(text: CharSequence?): String = text?.toString() ?: ""
