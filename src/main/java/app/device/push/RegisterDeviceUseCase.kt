/*
 * Builds the Observable that registers this device. The push token is first reconciled with the
 * stored one, then two analytics lookups run in sequence. Their results, together with device
 * properties, fill a DeviceParams that becomes a DevicePushRequest mutation. createSource casts
 * its untyped argument and delegates to registerDevice. The params object, including one passed in
 * by the caller, is filled in place inside the nested callbacks, so its fields hold the final
 * values only once the sources emit.
 */
package app.device.push

import ui.Analytics2 as AppAnalytics
import app.device.DeviceProperties
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import logging.Logger2
import app.reporting.CrashReporter
import app.request.DevicePushRequest
import app.store.AppPreferences
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import network.executeMutation
import schedulers.ObserverThread
import io.reactivex.rxjava3.core.Observable as f_2
import java.util.concurrent.Executor

/**

 * Registers device details for a future user.

 * Retrieves information from different modules and passes it in the registerDevice method.

 */

class RegisterDeviceUseCase(

    observerThread: ObserverThread,

    threadExecutor: Executor,

    logger: Logger2,

    errorReporting: CrashReporter,

    val remoteRepository: RemoteRepository,

    val localRepository: AppPreferences,

    val deviceProperties: DeviceProperties,

    val appAnalytics: AppAnalytics

    ) : ReportingUseCase(

    observerThread,

    threadExecutor,

    logger,

    errorReporting,

    1

    ) {

    /** The app analytics ([appAnalytics]), under the name the registration callback reads. */
    val analytics: AppAnalytics get() = appAnalytics

    override fun getLogTag(): String = "RegisterDeviceUseCase"



    override fun createSource(parameters: Any?): Any {

        return registerDevice(parameters as DeviceParams?)

    }



    /**

     * Registers the device for notifications and retrieves essential analytics profile info.

     */

    fun registerDevice(params: DeviceParams?): f_2<*> {

        // A null argument yields a DeviceParams with all fields empty, which then takes the stored
        // token.
        val deviceParams = params ?: DeviceParams()



        // A non-empty token from the caller replaces the stored one. An empty token is filled from
        // storage, so a later call without a token reuses the last one saved.
        if (deviceParams.pushToken.isNotEmpty()) {

            localRepository.devicePushToken = deviceParams.pushToken

        }

        else {

            deviceParams.pushToken = localRepository.devicePushToken

        }



        // The AppsFlyer ID lookup starts only after the first source emits, and an error from
        // either lookup reaches the returned Observable with no mutation sent. Device and
        // analytics values are read at that moment, not when registerDevice is called.
        return appAnalytics.getAppsFlyerData().flatMapObservable { advertisingId ->

            appAnalytics.getAppsFlyerId().flatMapObservable { appsFlyerId ->

                deviceParams.appVersion = deviceProperties.appVersion

                deviceParams.advertisingId = advertisingId

                deviceParams.deviceId = deviceProperties.deviceId

                deviceParams.anonymousId = appAnalytics.anonymousId

                deviceParams.appsflyerID = appsFlyerId



                logger.log(getLogTag(), "updateDevice - advertisingId: " +

                        "${deviceParams.advertisingId}; \ntoken: ${deviceParams.pushToken}; " +

                        "\nanonymousId: ${deviceParams.anonymousId}; \ndeviceId: ${deviceParams.deviceId}; " +

                        "\nversion: ${deviceParams.appVersion}; \nappsFlyerId: $appsFlyerId")



                // remoteRepository must be a RemoteApiRepository; any other implementation fails
                // here with ClassCastException inside the stream.
                val repository = remoteRepository as RemoteApiRepository

                repository.logger.log("APIRemoteRepository", "executing registerDevice mutation")

                val request = DevicePushRequest(

                    deviceParams.deviceId,

                    deviceParams.pushToken,

                    deviceParams.advertisingId,

                    deviceParams.anonymousId,

                    deviceParams.appVersion,

                    deviceParams.appsflyerID

                )

                executeMutation(repository.networkManager, request).map(TopicsMapper(repository, 25))

            }

        }



    }

}
