/*
 * Records an app-install analytics event. On subscription it compares the stored previous version
 * code with the device's current build. When none is stored, it tracks APP_INSTALLED and stores
 * the build, so later runs skip the event. The work sits in doOnSubscribe on an already complete
 * Completable, so it runs on each subscription and only then.
 */
package app.install

import app.device.DeviceProperties
import logging.Logger2
import app.reporting.CrashReporter
import io.reactivex.rxjava3.core.Completable
import app.store.AppPreferences
import app.usecase.ReportingUseCase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import schedulers.ObserverThread
import ui.Analytics2
import ui.AnalyticsEvent

class TrackAppInstallUseCase(
        observerThread: ObserverThread,
        threadExecutor: Executor,
        logger: Logger2,
        errorReporting: CrashReporter,
        val localRepository: AppPreferences,
        val deviceProperties: DeviceProperties,
        val analytics: Analytics2
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 0) {

    override fun getLogTag(): String {
        return "TrackAppInstallUseCase"
    }

    override fun createSource(params: Any?): Completable {
        return Completable.complete().doOnSubscribe {
            val previousVersionCode = localRepository.getPreviousVersionCode()
            val versionCode = deviceProperties.clientBuild
            logger.debug("TrackAppInstallUseCase", "previous version code: $previousVersionCode; current version code: $versionCode")
            // A missing stored version code means this is the first launch after install.
            if (previousVersionCode == -1) {
                // The event carries only the device id. The version code is stored after tracking,
                // so if trackEvent throws, -1 stays in place and the next subscription tries
                // again.
                val properties = ConcurrentHashMap<String, Any?>()
                properties.put("device_id", deviceProperties.deviceId)
                analytics.trackEvent(AnalyticsEvent.APP_INSTALLED, properties)
                // A clientBuild of "412" stores 412, and a non-numeric build stores 0. When a
                // version code was already stored, this branch is skipped and nothing is written.
                localRepository.setPreviousVersionCode(versionCode.toIntOrNull() ?: 0)
            }
        }
    }
}
