package app.params

import app.session.ReferringPageInfo
import content.model.ShareType

/**
 * What a screen hands its host to ask the user to log in before it goes on: the content the login
 * is for, where it was asked from, and [onLoggedIn], run once the login is done.
 */
class LoginPromptParams(
    val targetType: ShareType,
    val targetId: String,
    val isSignUp: Boolean,
    val referringPage: ReferringPageInfo,
    val onLoggedIn: ((Any?) -> Unit)?,
    val deepLink: String?,
)
