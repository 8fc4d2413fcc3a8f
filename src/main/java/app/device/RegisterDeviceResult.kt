package app.device

/**
 * The answer to a device registration: the id the server registered the device under.
 */
class RegisterDeviceResult(val deviceId: String)
