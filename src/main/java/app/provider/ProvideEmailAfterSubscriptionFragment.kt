/*
 * Reuses the whole provide-email screen and changes only the reported screen name.
 */
package app.provider

import storage.PlayerScreen

class ProvideEmailAfterSubscriptionFragment : ProvideEmailFragment(), PlayerScreen {
    override val screenName get() = "ProvideEmailAfterSubscriptionFragment"
}
