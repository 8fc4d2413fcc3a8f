package app.shell

/**
 * The listener gets a Boolean outcome once the share is handled (what it returns is not used).
 */
class ShareRequest(
    val url: String,
    val subject: String,
    val body: String,
    val listener: (Boolean) -> Any?)
