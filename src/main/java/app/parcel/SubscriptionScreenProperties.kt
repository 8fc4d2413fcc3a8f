/*
 * Screen texts that SubscriptionAnalytics copies into event properties; all default to empty.
 */
package app.parcel

class SubscriptionScreenProperties(
    val imageName: String = "",
    val title: String = "",
    val bulletList: String = ""
)
