package app.intercom

import android.app.Application
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import messaging.CustomerMessaging

class IntercomUserUpdater(application: Application, val isEnabled: Boolean) :
    CustomerMessaging {
    val application: Application = application
    var intercom: Intercom? = null

    /** The Intercom client of this app, under the name the player activity's host opens the chat with. */
    val dedicatedIntercom: Intercom? get() = intercom
    var hasUserAttributes: Boolean = false

    /** Whether Intercom knows the signed-in user (set by [updateUser]); a logout clears it. */
    var isLoggedIn: Boolean
        get() = hasUserAttributes
        set(value) { hasUserAttributes = value }

    override fun updateUser(publicId: String, email: String, fullName: String) {

        val userAttributes = UserAttributes.Builder().withUserId(publicId).withEmail(email)
            .withName(fullName).build()
        // When intercom is null no update is sent, but the flag below is still set to true.
        intercom?.updateUser(userAttributes)
        hasUserAttributes = true
    }

    override fun currentCustomerRemoved() {
        intercom?.logout()
        hasUserAttributes = false
    }

    override fun setCustomerAttribute(attributes: Map<String, Any?>) {
        intercom?.updateUser(UserAttributes.Builder().withCustomAttributes(attributes).build())
    }
}
