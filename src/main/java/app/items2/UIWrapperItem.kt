package app.items2

/**
 * Base of the list entries that wrap another value (a feed item, a playback) so that it can stand
 * where a UIWrapperItem is expected.
 */
abstract class UIWrapperItem
