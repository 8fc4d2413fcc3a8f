package app.request

import app.graphql.BecomeMutation
import app.input.EmailOrTokenInput
import app.input.GoogleSignupLoginInput
import data.model.Optional

/** [mode] 0 uses [value] as an email, 1 as an access token. */
class EmailOrTokenRequest(val value: String, val mode: Int) : ResultBuilder() {

    /**
     * Any mode other than 0 sends value as a Google access token.
     */
    override fun createResult(): BecomeMutation {
        return when {
            mode == 0 -> BecomeMutation(
                emailInput = Optional.wrapSource(
                    EmailOrTokenInput(email = value)
                )
            )
            else -> BecomeMutation(
                googleInput = Optional.wrapSource(
                    GoogleSignupLoginInput(accessToken = value)
                )
            )
        }
    }
}
