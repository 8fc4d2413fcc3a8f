package download

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.segment.analytics.Analytics
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.DefaultTransactionPerformanceCollector
import io.sentry.IHub
import io.sentry.ILogger
import io.sentry.ISerializer
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.SentryEnvelope
import io.sentry.SentryOptions
import io.sentry.ShutdownHookIntegration
import io.sentry.SpotlightIntegration
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.SentryPerformanceProvider
import io.sentry.android.core.TempSensorBreadcrumbsIntegration
import io.sentry.android.core.performance.TimeSpan
import io.sentry.transport.ICurrentDateProvider
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

/*
 * The library members DispatchRunnable's library cases call under their short names. Each hands
 * the call to the real library member; members the library keeps private to its class are reached
 * on the real object by their library names (no public member does their work); only the library
 * kinds (4 and up) use those, and nothing in the app builds them (it builds kinds 0, 2 and 3).
 */

private fun Any.libraryField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun Any.libraryCall(name: String, types: Array<Class<*>>, vararg args: Any?): Any? =
    try {
        javaClass.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(this, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

/** Adds the client's activity lifecycle callbacks to [lifecycle] (Segment does this on the main thread at start). */
internal fun Analytics.b(lifecycle: Lifecycle) {
    lifecycle.addObserver(libraryField("activityLifecycleCallback") as LifecycleObserver)
}

/** Removes the launcher and in-app notifications from [view]'s screen, and [view] from its parent. */
internal fun OverlayPresenter.a(view: View) {
    libraryCall("lambda\$removeOverlaysIfPresent\$2", arrayOf(View::class.java), view)
}

/** Shows the launcher on [rootView] with the current app config. */
internal fun OverlayPresenter.f(rootView: ViewGroup) {
    libraryCall("lambda\$configUpdated\$1", arrayOf(ViewGroup::class.java), rootView)
}

/** The process runtime the shutdown hook is added to. */
internal val ShutdownHookIntegration.d: Runtime
    get() = libraryField("runtime") as Runtime

/** The shutdown hook thread. */
internal val ShutdownHookIntegration.e: Thread
    get() = libraryField("thread") as Thread

/** The SDK options (their absence fails the send). */
internal val SpotlightIntegration.d: SentryOptions
    get() = libraryField("options") as SentryOptions

internal val SpotlightIntegration.e: ILogger
    get() = libraryField("logger") as ILogger

/** Opens the connection envelopes are posted to at [url]. */
internal fun SpotlightIntegration.g(url: String?): HttpURLConnection =
    libraryCall("createConnection", arrayOf(String::class.java), url) as HttpURLConnection

/** Drains and closes [connection]. */
internal fun SpotlightIntegration.a(connection: HttpURLConnection) {
    libraryCall("closeAndDisconnect", arrayOf(HttpURLConnection::class.java), connection)
}

/** Writes [envelope] to [stream]. */
internal fun ISerializer.c(envelope: SentryEnvelope, stream: OutputStream) = serialize(envelope, stream)

/** Starts watching the app lifecycle for [hub]'s sessions and breadcrumbs. */
internal fun AppLifecycleIntegration.a(hub: IHub) {
    libraryCall("addObserver", arrayOf(IHub::class.java), hub)
}

/** The lock the sensor listener starts under. */
internal val TempSensorBreadcrumbsIntegration.T: Any
    get() = libraryField("startLock")!!

/** Whether the integration was closed. */
internal val TempSensorBreadcrumbsIntegration.w: Boolean
    get() = libraryField("isClosed") as Boolean

/** Starts listening to the temperature sensor. */
internal fun TempSensorBreadcrumbsIntegration.a(options: SentryOptions) {
    libraryCall("startSensorListener", arrayOf(SentryOptions::class.java), options)
}

/** The application the provider registered its callbacks on. */
internal val SentryPerformanceProvider.e: Application?
    get() = libraryField("app") as Application?

/** The activity callbacks the provider registered. */
internal val SentryPerformanceProvider.i: Application.ActivityLifecycleCallbacks?
    get() = libraryField("activityCallback") as Application.ActivityLifecycleCallbacks?

/** Ends the span now. */
internal fun TimeSpan.e() = stop()

/** Stops collecting for [transaction]. */
internal fun DefaultTransactionPerformanceCollector.i(transaction: ITransaction) {
    stop(transaction)
}

/** The current time in ms. */
internal fun ICurrentDateProvider.i(): Long = currentTimeMillis

/** Whether the span is finished. */
internal fun ISpan.d(): Boolean = isFinished

/** Resumes the continuation with [value] on [dispatcher]'s thread without dispatching again. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun CancellableContinuation<Unit>.s(dispatcher: CoroutineDispatcher, value: Unit) {
    with(this) { dispatcher.resumeUndispatched(value) }
}
