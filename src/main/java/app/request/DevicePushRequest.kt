/*
 * Packs one device's identifiers and push token into a RegisterDeviceMutation when build is
 * called.
 */
package app.request

import app.apollo.Input
import app.graphql.RegisterDeviceMutation
import app.input.DeviceInput
import app.input.DeviceType as Platform
import app.interop.InteropUtils

class DevicePushRequest(
    val deviceId: String,
    val devicePushToken: String,
    val advertisingId: String,
    val anonymousId: String,
    val appVersion: String,
    val appsflyerId: String
) : InteropUtils<Any>() {
    override fun build(): Any {
        // The platform type is fixed to ANDROID. deviceId is passed as is, while every other field
        // is wrapped in Input.optional.
        val device = DeviceInput(
            deviceId = deviceId,
            type = Input.optional(Platform.ANDROID),
            pushToken = Input.optional(
                devicePushToken
            ),
            advertisingId = Input.optional(advertisingId),
            anonymousId = Input.optional(anonymousId),
            appVersion = Input.optional(
                appVersion
            ),
            appsflyerId = Input.optional(
                appsflyerId
            )
        )
        return RegisterDeviceMutation(device = device)
    }
}
