/*
 * Holds the developer console's editable server settings and saves them through a logout followed
 * by a local store. setupComponents loads the stored config into settings and publishes it, and
 * the form then edits settings in place. applySettings shows loading and subscribes a logout
 * request for this device with a callback to saveSettings. saveSettings writes the URL and opt-in
 * locally and fires restartEvent so the screen restarts the app.
 */
package app.devconsole

import androidx.appcompat.widget.u3_2
import app.base.SingleLiveEvent
import app.device.DeviceProperties
import logging.Logger2
import app.parcel.ScreenType
import app.settings2.ServerConfig
import app.usecase.subscribe
import devconsole.DevConsoleUseCase
import devconsole2.DevConsoleProperties
import logout.LogoutRequest
import logout.LogoutUseCase
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * View model for the development console that changes the API base URL.
 */
class DevConsoleViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val devConsoleUseCase: DevConsoleUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deviceProperties: DeviceProperties
) : WorkflowViewModel(logger, analytics) {
    override fun onCleared() {
        logoutUseCase.dispose()
        super.onCleared()
    }

    /**
     * This is the working copy the form mutates, and it stays null until setupComponents runs.
     */
    var settings: ServerConfig? = null
    val settingsLiveData = SingleLiveEvent<ServerConfig?>()
    val restartEvent = SingleLiveEvent<Unit>()

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.DEVELOPMENT_CONSOLE
        setScreenReady(true)
    }

    override fun setupComponents() {
        // Builds a new ServerConfig from the loaded values, so edits change this object rather
        // than the one returned by loadConfig.
        settings = devConsoleUseCase.loadConfig().run { ServerConfig(baseUrl, optionalOnboardingOptIn) }
        settingsLiveData.value = settings
    }

    fun applySettings() {
        // Does nothing while settings is null; the callback reads the URL and opt-in from
        // currentSetting only when it runs.
        settings?.let { currentSetting ->
            (masterCommListener as DevConsoleView?)?.setLoading(true, null)
            logoutUseCase.subscribe(
                { saveSettings(currentSetting.baseUrl, currentSetting.enabled) },
                LogoutRequest(deviceProperties.deviceId)
            )
        }
    }

    /**
     * Stores the base url and onboarding opt-in, then requests an app restart.
     */
    fun saveSettings(baseUrl: String, optIn: Boolean?) {
        (masterCommListener as DevConsoleView?)?.setLoading(false, null)
        (masterCommListener as DevConsoleView?)?.resetState()
        val properties = DevConsoleProperties(baseUrl, optIn)
        val usecase = devConsoleUseCase
        usecase.logger.debug("DevConsoleUseCase", "set current API Base Url - url: ${properties.baseUrl}; optional OB Opt In: ${properties.optionalOnboardingOptIn}")
        usecase.localRepository.apply {
            currentAPIBaseUrl = properties.baseUrl
            // The opt-in is stored as 1 for true, 0 for false and -1 when unset.
            setOptionalOnboardingOptIn(properties.optionalOnboardingOptIn?.let { if (it) 1 else 0 } ?: -1)
        }

        // the fragment restarts the app when this fires
        restartEvent.value = Unit
    }
}
