/*
 * Reads the developer console settings from app preferences. When the stored API base URL is
 * empty, it falls back to a fixed production endpoint. It also reads the optional onboarding
 * opt-in flag.
 */
package devconsole

import environment.Environment2
import app.store.AppPreferences
import logging.Logger2
import devconsole2.DevConsoleProperties

class DevConsoleUseCase(
    val localRepository: AppPreferences,
    val logger: Logger2,
    private val environment: Environment2
) {

    fun loadConfig(): DevConsoleProperties {
        var url = localRepository.currentAPIBaseUrl
        if (url.isEmpty()) {
            url = "https://api.prod.meditation-service.example/graphql"
        }
        logger.log(TAG, "get current API Base Url - url: $url")

        // -1 stands for an unset value
        val optIn = localRepository.isOptionalOnboardingOptIn
        // Example: stored 0 gives false, -1 gives null, and 1 or any other value gives true.
        val isOnBoardingCompleted = if (optIn != -1) optIn != 0 else null
        return DevConsoleProperties(
            baseUrl = url,
            optionalOnboardingOptIn = isOnBoardingCompleted
        )
    }

    companion object {
        const val TAG = "DevConsoleUseCase"
    }
}
