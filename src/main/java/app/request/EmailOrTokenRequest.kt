/*
 * Turns one string into a BecomeMutation. When mode is 0 the string goes into the passwordless
 * input as an email. For every other mode, not only 1, it goes into the Google input as an access
 * token.
 */
package app.request

import app.graphql.BecomeMutation
import app.input.PasswordlessSignupInput as EmailOrTokenInput
import app.input.SocialSignupInput as GoogleSignupLoginInput
import data.model.Optional
import data.model.wrapSource

/** [mode] 0 uses [value] as an email, 1 as an access token. */
class EmailOrTokenRequest(val value: String, val mode: Int) : ResultBuilder() {

    override fun createResult(): BecomeMutation {
        return when {
            mode == 0 -> BecomeMutation(
                passwordless = Optional.wrapSource(
                    EmailOrTokenInput(email = value)
                )
            )
            else -> BecomeMutation(
                google = Optional.wrapSource(
                    GoogleSignupLoginInput(accessToken = value)
                )
            )
        }
    }
}
