package app.items2

/**
 * A collection item whose click always opens its content's details screen, never plays it directly.
 */
interface ContentDetailsItem
