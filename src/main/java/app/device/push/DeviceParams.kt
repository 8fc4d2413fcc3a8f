/*
 * Mutable holder for the device fields sent at registration, each defaulting to an empty string.
 */
package app.device.push

open class DeviceParams(

    var deviceId: String = "",

    var pushToken: String = "",

    var advertisingId: String = "",

    var anonymousId: String = "",

    var appVersion: String = "",

    var appsflyerID: String = ""

)
