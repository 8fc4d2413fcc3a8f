package app.graphql

/** The unregisterDevice mutation's answer: when the device was removed, as the server's date scalar (null if never). */
data class UnregisterDeviceResult(
    val deletedAt: Any?
)
