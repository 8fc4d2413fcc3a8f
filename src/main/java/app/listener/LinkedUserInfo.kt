package app.listener

/**
 * What the host knows of the user reaching the sign-up screen: [isSir] when signing up is
 * required to go on, which the screen's description says.
 */
class LinkedUserInfo(val isSir: Boolean)
