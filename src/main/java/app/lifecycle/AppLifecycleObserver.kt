/*
 * Ties app-level work to lifecycle events. On create it starts install tracking, and on start it
 * runs the timezone update and sends the opened and activated analytics events. On stop it sends
 * the backgrounded and deactivated events, and on destroy it disposes both use cases. Use case
 * results go to UpdateObserver instances, which read this class's logger, TAG and
 * trackAppInstallUseCase.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import logging.Logger2
import timezone.UpdateTimezoneUseCase
import app.install.TrackAppInstallUseCase
import app.device.DeviceProperties
import ui.Analytics2
import ui.AnalyticsEvent
import app.usecase.UseCase

class AppLifecycleObserver(
    internal val logger: Logger2,
    private val updateTimezoneUseCase: UpdateTimezoneUseCase,
    private val analytics: Analytics2,
    private val deviceProperties: DeviceProperties,
    internal val trackAppInstallUseCase: TrackAppInstallUseCase
) :
    LifecycleEventObserver {
    internal val TAG: String = AppLifecycleObserver::class.java.simpleName

    /**
     * Event type 0 marks install tracking and 1 marks the timezone update, which is how
     * UpdateObserver picks its log text. Every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                UseCase.execute(
                    trackAppInstallUseCase,
                    UpdateObserver(this, 0),
                    null
                )
            }

            Lifecycle.Event.ON_START -> {
                UseCase.execute(updateTimezoneUseCase, UpdateObserver(this, 1), null)
                // Both analytics events share this single map, which holds only the device id.
                val context: MutableMap<String, String?> = ConcurrentHashMap()
                context.put("device_id", deviceProperties.deviceId)
                analytics.trackEvent(AnalyticsEvent.APP_OPENED, context)
                analytics.trackEvent(AnalyticsEvent.APP_ACTIVATED, context)
            }

            // Disposal happens here even though UpdateObserver already disposes install tracking
            // when it completes.
            Lifecycle.Event.ON_DESTROY -> {
                updateTimezoneUseCase.dispose()
                trackAppInstallUseCase.dispose()
            }

            Lifecycle.Event.ON_STOP -> {
                val contextPause: MutableMap<String, String?> = ConcurrentHashMap()
                contextPause.put("device_id", deviceProperties.deviceId)
                analytics.trackEvent(
                    AnalyticsEvent.APP_BACKGROUNDED,
                    contextPause
                )
                analytics.trackEvent(
                    AnalyticsEvent.APP_DEACTIVATED,
                    contextPause
                )
            }

            else -> {}
        }
    }
}
