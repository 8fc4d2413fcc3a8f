/*
 * Signs a user in through RemoteRepository2 and, when the response carries an AuthResult, spreads
 * the new session across the app. The user is identified in analytics and customer messaging, and
 * a login event is tracked with the auth strategy. The token goes to the remote repository and
 * preferences, the session is stored in memory, and the device is registered for push. The login
 * result is returned as received, whether or not it succeeded.
 */
package app.login3

import ui.Analytics2
import ui.AnalyticsEvent
import app.auth.AuthRequest
import app.dispatchers.AppDispatchers
import app.device.DeviceProperties
import app.device.push.DeviceParams
import app.device.push.RegisterDeviceUseCase
import logging.Logger2
import messaging.CustomerMessaging
import app.repository.SessionRepository
import app.model.ItemPayload
import app.result.MCResult
import app.signup.AuthResult
import app.store.AppPreferences
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import app.reporting.CrashReporter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext

class LoginUseCase(
        private val remoteRepositoryCF: RemoteRepository2,
        private val remoteRepository: RemoteRepository,
        logger: Logger2,
        errorReporting: CrashReporter,
        private val appAnalytics: Analytics2,
        private val localRepository: AppPreferences,
        private val inMemoryRepository: InMemoryRepository,
        private val customerMessaging: CustomerMessaging,
        private val registerDeviceUseCase: RegisterDeviceUseCase,
        private val deviceProperties: DeviceProperties) : LoggingUseCase<AuthRequest, MCResult>(logger, errorReporting) {

    override fun getKey() = "LoginUseCaseCK"

    override suspend fun resolveWith(param: AuthRequest): MCResult {
        // Only the login request runs on the IO dispatcher; the steps after it continue in the
        // caller's context.
        val mcResult = withContext(AppDispatchers.ioDispatcher.value) {
            remoteRepositoryCF.requestLogin(param)
        }
        logger.log("LoginUseCaseCK", "RemoteRepository login response received.")

        // When success is null, authResult is null, so none of the session steps run and the
        // failed result goes straight back to the caller.
        val authResult = (mcResult.success as ItemPayload?)?.payload as AuthResult?

        authResult?.let {
            val mcUser = it.userData
            val id = mcUser.publicId
            val email = mcUser.email
            val name = mcUser.fullName
            val traits = mcUser.cohorts
            appAnalytics.identifyUser(id = id, email = email, name = name, properties = traits)
            customerMessaging.updateUser(id = id, email = email, name = name)

            val eventProperties = ConcurrentHashMap<String, Any>()
            eventProperties["auth_strategy"] = it.strategy.name
            appAnalytics.trackEvent(AnalyticsEvent.USER_LOGGED_IN, eventProperties)

            remoteRepository.updateToken(it.token)
            localRepository.setToken(it.token)
            localRepository.setEmail(it.userData.email)
            (inMemoryRepository as SessionRepository).setSession(it)

            // Register the device
            val devicePushToken = localRepository.getDevicePushToken()
            val deviceParams = DeviceParams(
                    deviceId = deviceProperties.deviceId,
                    pushToken = devicePushToken)
            // Registration starts with a bare subscribe and is not awaited, so its outcome does
            // not change the returned result.
            registerDeviceUseCase.registerDevice(deviceParams).subscribe()

        }
        return mcResult
    }
}
