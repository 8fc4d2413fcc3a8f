package com.daltetia.android.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.daltetia.android.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import app.device.DeviceProperties
import app.imageload.loadBitmap
import app.device.push.CallbackDispatcher
import app.layout.ItemSize
import io.intercom.android.sdk.push.IntercomPushClient
import logging.LogCategory
import logging.Logger2 as Logger
import resources.ResourceUris.rawResourceUri
import org.json.JSONObject
import app.device.push.DeviceParams
import app.device.push.RegisterDeviceUseCase
import app.reporting.CrashReporter
import app.usecase.subscribe
import javax.inject.Inject

class MCFirebaseMessagingService : FirebaseMessagingService(), HasAndroidInjector {
    private val intercomClient = IntercomPushClient()

    /** DI fields */

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var updateDeviceUseCase: RegisterDeviceUseCase

    @Inject
    lateinit var deviceProperties: DeviceProperties

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var errorReporting: CrashReporter

    companion object {
        var instanceCount: Int = 1
        private val TAG = MCFirebaseMessagingService::class.java.simpleName
    }

    override fun androidInjector() = androidInjector

    // Must inject
    override fun onCreate() {
        dagger.android.AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Copy the payload, unescaping "\/" and replacing missing values with ""
        val map: HashMap<String, String> = hashMapOf()
        remoteMessage.data.onEach {
            map[it.key] = it.value?.replace("\\/", "/") ?: ""
        }
        logger.log(TAG, "onMessageReceived: $map")
        CrashReporter.logEvent(
            LogCategory.APP,
            mapOf("Push Notification Message" to map)
        )

        if (intercomClient.isIntercomPush(map)) {
            // Only ExceptionInInitializerError is caught; any other failure from handlePush
            // escapes onMessageReceived.
            try {
                // Mark the deep link uri as coming from an Intercom message
                map["uri"] = "${map["uri"] ?: ""}&&&&&&intercom_message"
                // A payload with no "uri" key ends up holding only the marker suffix, ampersands
                // included.
                logger.log(TAG, "onMessageReceived - after intercom update: $map")
                intercomClient.handlePush(application, map)
            } catch (e: ExceptionInInitializerError) {
                CrashReporter.logException(e)
            }
        } else {
            // Intercom pushes go only to Intercom; every other message also passes through the
            // base handler before its payload is parsed.
            super.onMessageReceived(remoteMessage)
            // A notification is built only when "pinpoint.jsonBody" is present; without it the
            // payload is reported instead.
            map["pinpoint.jsonBody"]?.let {
                try {
                    // Malformed JSON throws here and lands in the catch below, which reports it
                    // rather than letting the service crash.
                    val pinpointBody = JSONObject(it)
                    // Runs once per message; on API 26+ re-registering an existing channel id does
                    // not change the importance it already has.
                    createNotificationChannel()
                    val width = applicationContext.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
                    val height = applicationContext.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)

                    // The notification is made in the callback, after the image load, and gets
                    // both the parsed body and the raw JSON string.
                    loadBitmap(
                        applicationContext,
                        pinpointBody.optString("image"),
                        ItemSize(height, width),
                        CallbackDispatcher(pinpointBody, this, it, 1)
                    )
                } catch (e: Exception) {
                    errorReporting.reportError("Notification Payload Issue", map, false)
                }
            } ?: run {
                errorReporting.reportError("Notification Payload Issue", map, false)
            }
        }
    }

    // Send the new token to the backend and to Intercom
    override fun onNewToken(token: String) {
        logger.log(TAG, "on new push token")
        updateDeviceUseCase.subscribe(
            { result ->
                logger.log(TAG, "onNewToken - resource: $result")
            },
            DeviceParams(deviceProperties.deviceId, token)
        )

        // The same token goes to Intercom separately from the backend registration and its result
        // callback.
        intercomClient.sendTokenToIntercom(application, token)
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE)
                            as NotificationManager
            // Create the NotificationChannel
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_desc)
            // The channel the notifications are posted on (CallbackDispatcher kind 1), under its localized name.
            NotificationChannel("mindfulness_channel_id", name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = descriptionText
                // Show a badge on the launcher icon
                setShowBadge(true)
                // Pulsing light, if device is capable
                enableLights(true)
                // Vibrate the device
                enableVibration(true)
                // Bypass Do Not Disturb
                setBypassDnd(true)
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                setSound(rawResourceUri(R.raw.chime, applicationContext), audioAttributes)
                // Register the channel with the system; you can't change
                // the importance or other notification behaviors after this
                notificationManager.createNotificationChannel(this)
            }
        }
    }
}
