package app.badges.usecase

/**
 * The tab badges a mobile config answer carries: one [TabBadgeItem] a tab, or null when the
 * answer has none (this build's mobile config, app.home2.HomeData, gives badge counts instead).
 */
class TabBadgeRespone(val tabItems: List<TabBadgeItem>?)
