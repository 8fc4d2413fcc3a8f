package app.graphql

/** The registerDevice mutation's answer: the id the server registered the device under. */
data class RegisterDeviceInput(
    val deviceId: String
)
