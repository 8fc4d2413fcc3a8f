package state

/**
 * A failure handed to a screen to show: the error toast, dialog or content error view. [message]
 * is the failure's own message, null when it had none; screens show their generic text either way.
 */
data class ErrorState(val message: String?)
