package app.onboarding2

/**
 * One figure of a question option's details: [title] is the figure itself (the stat's value),
 * [label] what it counts, [type] its kind (null when the server sends none).
 */
class OptionStat(val title: String, val label: String, val type: OptionType?)
