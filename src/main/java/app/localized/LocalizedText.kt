package app.localized

import java.util.Locale

/** A text with the locale its words are split by. */
data class LocalizedText(val locale: Locale, val text: CharSequence)
