package util

/**
 * The read step for a stored extra-header value. The app stores these values as the plain text it
 * was given (campaign utm values, the segment anonymous id: see updateAdditionalHeaders), so the
 * value read back is the value stored.
 */
fun String.decryptString(): String = this
