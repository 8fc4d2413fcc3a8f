package app.input

import data.model.d0_2

/**
 * Only deviceId is an unwrapped non-null String; the other six have no defaults.
 */
data class DeviceInput(
  val deviceId: String,
  val type: d0_2<DeviceType?>,
  val pushToken: d0_2<String?>,
  val anonymousId: d0_2<String?>,
  val advertisingId: d0_2<String?>,
  val appsflyerId: d0_2<String?>,
  val appVersion: d0_2<String?>
)
