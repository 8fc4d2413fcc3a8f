/*
 * Sends one id string as BundleTypeQuery.id for variant 0, or as NotificationSettingsQuery.userID
 * for any other variant, and needs no image sizes.
 */
package app.factory

import app.graphql.BundleTypeQuery
import app.graphql.NotificationSettingsQuery
import app.interop.InteropUtils

class UserRequest(
    val id: String,
    val variant: Int,
) : InteropUtils<Any>() {
    override fun build(): Any = when (variant) {
        0 -> {
            BundleTypeQuery(
                id = id,
            )
        }
        else -> {
            NotificationSettingsQuery(
                userID = id,
            )
        }
    }
}
