package app.onboarding2

/** The kind of a figure in an option's details, as the server sends it (RATING shows a star). */
typealias OptionType = app.input.ViewTheme
