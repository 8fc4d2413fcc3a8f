package app.request

import app.graphql.CreateShareLinkMutation
import app.graphql.LoginMutation
import app.graphql.UpdateGoogleSubscriptionMutation
import app.input.EntityReference
import app.input.FacebookSignupLoginInput
import app.input.PasswordlessLoginInput
import app.input.ShareLinkType
import data.model.Optional
import data.model.wrapSource
import com.bumptech.glide.OperationBuilder

/**
 * [mode] 0: share link from a type and an id, 1: Facebook login from an id and an access token,
 * 2: passwordless login from an email and an optional token, 3: subscription update from a
 * purchase token and a product id.
 */
class CredentialRequest(val primaryValue: String, val secondaryValue: String?, val mode: Int) : OperationBuilder() {

    /**
     * True for modes 0 and 3 and any unknown mode; false only for the two login modes.
     */
    override val isPasswordless: Boolean
        get() = when (mode) {
            1, 2 -> false
            else -> true
        }

    /**
     * Mode 0 sends no entity when secondaryValue is null or blank. Mode 3 and any other unknown
     * mode need a non-null secondaryValue or !! throws; it is passed before primaryValue.
     */
    override fun build(): Any = when (mode) {
        0 -> CreateShareLinkMutation(
            type = ShareLinkType.safeValueOf(primaryValue),
            content = Optional.wrapSource(
                if (!secondaryValue.isNullOrBlank()) EntityReference(id = secondaryValue) else null
            )
        )
        1 -> buildAuthRequest()
        2 -> buildAuthRequest()
        else -> UpdateGoogleSubscriptionMutation(secondaryValue!!, primaryValue)
    }

    fun buildAuthRequest(): LoginMutation {
        return when {
            // Only mode 1 builds a Facebook login, and it needs a non-null secondaryValue; every
            // other mode builds a passwordless login.
            mode == 1 -> LoginMutation(
                facebook = Optional.wrapSource(
                    FacebookSignupLoginInput(accessToken = secondaryValue!!, facebookId = primaryValue)
                )
            )
            else -> LoginMutation(
                passwordless = Optional.wrapSource(
                    PasswordlessLoginInput(email = primaryValue, token = Optional.wrapSource(secondaryValue))
                )
            )
        }
    }
}
