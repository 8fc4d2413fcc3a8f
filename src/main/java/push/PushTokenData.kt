package push

import app.device.DeviceProperties
import app.device.push.DeviceParams

/** The device registration that carries a new push [token] for the device [properties] describe. */
class PushTokenData(properties: DeviceProperties, token: String) : DeviceParams(properties.deviceId, token)
