package items

/** One preference row of a preferences list; [value] is the preference it shows. */
class UIPreferenceItem(val value: String)
