package app.install

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceProperties
import app.reporting.CrashReporter
import app.store.AppPreferences
import app.usecase.UseCase
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import java.lang.reflect.Proxy
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schedulers.ObserverThread
import ui.Analytics2
import ui.AnalyticsEvent

/** The install is tracked once, on the first launch (no stored version code), which stores the version code. */
@RunWith(RobolectricTestRunner::class)
class TrackAppInstallUseCaseTest {
    @Test
    fun theFirstLaunchTracksTheInstallOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var storedCode = -1
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
            if (m.name == "setPreviousVersionCode") { storedCode = args[0] as Int; null } else storedCode
        } as AppPreferences
        val tracked = mutableListOf<Pair<Any?, Map<*, *>?>>()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics2::class.java)) { _, m, args ->
            if (m.name == "trackEvent") tracked += args[0] to args[1] as Map<*, *>?
            null
        } as Analytics2
        val device = DeviceProperties(context)
        val useCase = TrackAppInstallUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), preferences, device, analytics)
        var completed = 0
        repeat(2) {
            UseCase.execute(useCase, object : DisposableCompletableObserver() {
                override fun onComplete() { completed++ }
                override fun onError(e: Throwable) = throw e
            }, null)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(2, completed)
        assertEquals(listOf(AnalyticsEvent.APP_INSTALLED to mapOf("device_id" to device.deviceId)), tracked)
        assertEquals(device.clientBuild.toIntOrNull() ?: 0, storedCode)
    }
}
