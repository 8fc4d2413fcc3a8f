package app.badges.usecase

/**
 * A tab's stored badge state; its property names are the keys the stored badge maps use.
 */
class TabStatusData(val badge: Boolean, val label: String?)
