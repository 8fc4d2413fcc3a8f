package paywall

/**
 * Where a paywall was opened from: the page, the kind of content ("BUNDLE"), the item and its bundle.
 */
class PaywallOrigin(val pageId: String, val contentType: String, val itemId: String, val bundleId: String)
