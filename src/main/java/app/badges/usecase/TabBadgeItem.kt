package app.badges.usecase

/**
 * The badge of the tab [tabType]: whether it shows as new, its [label] (null for none), and
 * whether the user has seen it since.
 */
class TabBadgeItem(val tabType: String, val isNew: Boolean, val label: String?, val isSeen: Boolean)
