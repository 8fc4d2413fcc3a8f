/*
 * Links app-wide lifecycle events to analytics and two use cases. On create it runs install
 * tracking. On start it refreshes the timezone and records opened and activated events. On stop it
 * refreshes the timezone again and records backgrounded and deactivated events. Every analytics
 * event carries the device_id from the injected device properties. Throwables handed to the
 * completable observers are only logged, with the class's simple name as the tag.
 */
package com.daltetia.android.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.mobile.common.toParams
import app.core.mobile.common.trackEvent
import app.core.mobile.domain.analytics.Analytics
import app.core.mobile.domain.analytics.AnalyticsEvent
import app.core.mobile.domain.device.DeviceProperties
import app.core.mobile.domain.logging.Logger
import app.core.mobile.domain.usecase.executeCompletable
import app.core.mobile.domain.usecase.install.TrackAppInstallUseCase
import app.core.mobile.domain.usecase.timezone.UpdateTimezoneUseCase
import r.c.r.a

class ApplicationLifecycleObserver(
        private val logger: Logger,
        private val updateTimezoneUseCase: UpdateTimezoneUseCase,
        private val analytics: Analytics,
        private val deviceProperties: DeviceProperties,
        private val trackAppInstallUseCase: TrackAppInstallUseCase) : LifecycleObserver {
    /**
     * The simple class name is the tag for both error messages logged below.
     */
    private val tag = ApplicationLifecycleObserver::class.java.simpleName

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        // Unlike onAppForeground, this runs the timezone update through plain execute with no
        // observer, so nothing here logs its result.
        updateTimezoneUseCase.execute()
        analytics.trackEvent(AnalyticsEvent.APP_BACKGROUNDED, toParams(
                "device_id" to deviceProperties.deviceId))
        // Backgrounded and deactivated go out as a pair with identical params, matching the opened
        // and activated pair sent on start.
        analytics.trackEvent(AnalyticsEvent.APP_DEACTIVATED, toParams(
                "device_id" to deviceProperties.deviceId))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
        // The anonymous object receives completion through onComplete and a Throwable through b,
        // and the trailing null is the second argument to executeCompletable.
        trackAppInstallUseCase.executeCompletable(object : a() {
            override fun onComplete() {
                // Disposal of the install-tracking use case happens only in this completion
                // branch.
                trackAppInstallUseCase.dispose()
            }

            override fun b(e: Throwable) {
                logger.error(tag, "error while tracking app install: ", e)
            }

        }, null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        // Update timezone
        updateTimezoneUseCase.executeCompletable(object : a() {
            // Nothing follows a finished timezone update, so completion is left empty.
            override fun onComplete() {
                // Do nothing
            }

            override fun b(e: Throwable) {
                logger.error(tag, "error while updating timezone: ", e)
            }

        }, null)
        // Both events are sent on every start event, each with the same device_id parameter.
        analytics.trackEvent(AnalyticsEvent.APP_OPENED, toParams(
                "device_id" to deviceProperties.deviceId))
        analytics.trackEvent(AnalyticsEvent.APP_ACTIVATED, toParams(
                "device_id" to deviceProperties.deviceId))
    }

}
