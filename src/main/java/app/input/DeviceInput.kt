/*
 * Carries a required device id plus optional Apollo fields, where Absent is distinct from an
 * explicit null.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class DeviceInput(
  val deviceId: String,
  val type: Optional<DeviceType?>,
  val pushToken: Optional<String?>,
  val anonymousId: Optional<String?>,
  val advertisingId: Optional<String?>,
  val appsflyerId: Optional<String?>,
  val appVersion: Optional<String?>
)
