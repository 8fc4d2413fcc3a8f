/*
 * Bundles many unrelated deferred actions into one Runnable type, so each can be posted to a
 * Handler or executor as a plain object. The constructor only stores idx, target and argument. run
 * reads idx and casts target and argument to the types that branch needs, so a mismatched pair
 * fails with ClassCastException when the runnable executes, not when it is built. The object keeps
 * no state of its own between runs. Index 0 is posted by OfflineDownloadListener to repeat its
 * status polling; the other indexes cover analytics, overlay, notification-settings, coroutine and
 * Sentry work.
 */
package download

import android.app.Application
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.contract.Bounded
import app.dailys.ViewAnimations
import app.databinding.ReminderSettingsBinding
import app.home.FragmentRequest
import app.home.MainViewModel as MediaPlaylistPlayerViewModel
import app.mediaplayer.observers.MainViewModel
import app.model.notification.NotificationSetting
import app.notification.ProfileNotificationFragment
import app.theme3.ThemeColors
import com.daltetia.android.R
import com.segment.analytics.Analytics
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.ArticleReactionsListener
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.DefaultTransactionPerformanceCollector
import io.sentry.ILogger
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.SentryDate
import io.sentry.SentryEnvelope
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.ShutdownHookIntegration
import io.sentry.SpotlightIntegration
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.TempSensorBreadcrumbsIntegration
import io.sentry.android.core.t0_2
import io.sentry.c0_2
import io.sentry.IHub
import io.sentry.protocol.Contexts
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import io.sentry.ISentryExecutorService
import io.sentry.transport.ICurrentDateProvider
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import androidx.core.content.ContextCompat as h_2
import u5.i_2

/**
 * Runnable that performs one of several deferred actions, selected by [idx],
 * on [target] with [argument].
 */
class DispatchRunnable(val idx: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Runs its body at most once per AtomicBoolean, because compareAndSet flips false to true for
     * only one caller; posting this again with the same flag does nothing. The work runs while
     * holding the lock of callbacks.v. The activity-lifecycle callbacks are unregistered only when
     * both the application and the callback object on that provider are non-null.
     */
    private fun finishAppStartTracking() {
        val callbacks = target as t0_2
        val handled = argument as AtomicBoolean
        if (handled.compareAndSet(false, true)) {
            val provider = callbacks.v
            synchronized(provider) {
                val appStartMetrics = io.sentry.android.core.performance.d_2.b()
                appStartMetrics.v.e()
                appStartMetrics.i.e()
                val application = provider.e
                if (application != null) {
                    val lifecycleCallbacks = provider.i
                    if (lifecycleCallbacks != null) {
                        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                    }
                }
            }
        }
    }

    override fun run() {
        when (idx) {
            // Re-enters the download polling loop. OfflineDownloadListener posts this case with
            // itself and its download manager, and updateAndReschedule may post it again one
            // second later.
            0 -> {

                val obj = target as OfflineDownloadListener
                val downloadManager = argument as i_2
                obj.updateAndReschedule(downloadManager)
            }

            1 -> {

                // Cases 1 and 2 hand a FragmentRequest to two different view models, each through
                // the j method of its own field.
                val obj = target as MediaPlaylistPlayerViewModel
                val item = argument as FragmentRequest
                obj.fragmentMovementLiveData.j(item)
            }

            2 -> {

                val obj = target as MainViewModel
                val item = argument as FragmentRequest
                obj.reserveEvent.j(item)
            }

            3 -> {

                // Copies a stored NotificationSetting into the reminder screen: selected days,
                // switch state, formatted time, enabled state and colors.
                val fragment = target as ProfileNotificationFragment
                val notificationSetting = argument as NotificationSetting
                val binding = fragment.binding as ReminderSettingsBinding
                fragment.setSelectedDays(notificationSetting.daysOfWeek)
                val toggle = binding.repeatPicker.switchView
                val isEnabled = notificationSetting.enabled
                toggle.setChecked(isEnabled)
                val dayPicker = binding.oftenPicker
                val timeTextView = dayPicker.subtitleView
                val time = notificationSetting.time
                // The time is split into two strings in the device locale; for example 19:05 gives
                // "7:05" from the h:mm pattern and "PM" from the a pattern in an English locale.
                // When time is null, both views get null text.
                timeTextView.setText(if (time != null) {
                    SimpleDateFormat("h:mm", Locale.getDefault()).format(time)
                } else null)
                val subtitle = dayPicker.titleView
                subtitle.setText(if (time != null) {
                    SimpleDateFormat("a", Locale.getDefault()).format(time)
                } else null)
                dayPicker.root.setEnabled(isEnabled)
                // colors is cast to ThemeColors in both branches below, so a theme object of
                // another type makes this case throw.
                val colors = fragment.viewThemeProvider.getViewTheme(Bounded::class.java, fragment.getTheme())
                val iconImageView = dayPicker.icon
                // Variant 0 picks grey and blue tones, and any other variant picks brand-accent
                // tones. The disabled branch uses the dimmer grey4 or accent60 version of each
                // color for text and icon alike.
                if (isEnabled) {
                    val themeColors = colors as ThemeColors
                    val ctx = fragment.requireContext()
                    val resTime = if (themeColors.variant == 0) R.color.colorBrandBlue else R.color.colorBrandAccent
                    timeTextView.setTextColor(h_2.getColor(ctx, resTime))
                    val contextSubtitle = fragment.requireContext()
                    val resSubtitle = if (themeColors.variant == 0) R.color.colorGrey7 else R.color.colorBrandAccent
                    subtitle.setTextColor(h_2.getColor(contextSubtitle, resSubtitle))
                    val contextIcon = fragment.requireContext()
                    val resIcon = if (themeColors.variant == 0) R.color.colorGrey7 else R.color.colorBrandAccent
                    iconImageView.setColorFilter(h_2.getColor(contextIcon, resIcon))
                } else {
                    val themeColors = colors as ThemeColors
                    val ctx = fragment.requireContext()
                    val resTime = if (themeColors.variant == 0) R.color.colorGrey4 else R.color.colorBrandAccent60
                    timeTextView.setTextColor(h_2.getColor(ctx, resTime))
                    val contextSubtitle = fragment.requireContext()
                    val resSubtitle = if (themeColors.variant == 0) R.color.colorGrey4 else R.color.colorBrandAccent60
                    subtitle.setTextColor(h_2.getColor(contextSubtitle, resSubtitle))
                    val contextIcon = fragment.requireContext()
                    val resIcon = if (themeColors.variant == 0) R.color.colorGrey4 else R.color.colorBrandAccent60
                    iconImageView.setColorFilter(h_2.getColor(contextIcon, resIcon))
                }
            }

            4 -> {

                // Cases 4 through 8 only cast and forward the argument to a single call on the
                // target, adding no checks of their own.
                val obj = target as Analytics
                val msg = argument as Lifecycle
                obj.b(msg)
            }

            5 -> {

                val obj = target as IntercomFragmentHelpCenterArticleBinding
                val content = argument as ArticleReactionsListener
                ArticleReactionsListener.a(obj, content)
            }

            6 -> {

                val obj = target as OverlayPresenter
                val view = argument as View
                obj.a(view)
            }

            7 -> {

                val obj = target as OverlayPresenter
                val rootView = argument as ViewGroup
                obj.f(rootView)
            }

            8 -> {

                val obj = target as DefaultTransactionPerformanceCollector
                val transaction = argument as ITransaction
                obj.i(transaction)
            }

            9 -> {

                val owner = target as c0_2
                val executor = argument as ISentryExecutorService
                // Closes the executor, bounded by the shutdown timeout read from the options held
                // in owner.a.
                executor.close(owner.a.getShutdownTimeoutMillis())
            }

            10 -> {

                val obj = target as IHub
                val options = argument as SentryOptions
                // Flushes through the hub, bounded by the flush timeout taken from options.
                obj.flush(options.getFlushTimeoutMillis())
            }

            11 -> {

                val integration = target as ShutdownHookIntegration
                val options = argument as SentryOptions
                // Adds the integration's stored hook through integration.d, logs at DEBUG, then
                // records the integration class with ViewAnimations.registerIntegration.
                val hook = integration.e
                integration.d.addShutdownHook(hook)
                options.getLogger().log(SentryLevel.DEBUG, "ShutdownHookIntegration installed.")
                ViewAnimations.registerIntegration(ShutdownHookIntegration::class.java)
            }

            12 -> {

                val integration = target as SpotlightIntegration
                val envelope = argument as SentryEnvelope
                try {
                    // A null integration.d throws here and is caught by the outer catch, so no
                    // connection is opened.
                    val options = integration.d
                        ?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    // Uses the configured Spotlight connection URL when one is set; otherwise uses
                    // one of two built-in addresses, chosen by Platform.isAndroid().
                    val connection = integration.g(
                        if (options.getSpotlightConnectionUrl() != null) integration.d.getSpotlightConnectionUrl()
                        else if (io.sentry.util.Platform.isAndroid()) "http://10.0.2.2:8969/stream"
                        else "http://localhost:8969/stream"
                    )
                    // The response is read and the connection closed whether or not writing succeeded.
                    try {
                        // The nested use blocks close the GZIP stream first, which writes its
                        // trailer, and then the connection's output stream.
                        connection.getOutputStream().use { outputStream ->
                            GZIPOutputStream(outputStream).use { stream ->
                                integration.d.getSerializer().c(envelope, stream)
                            }
                        }
                    } catch (e: Throwable) {
                        integration.e.log(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        // An exception thrown by getResponseCode here is not covered by the inner
                        // catch and reaches the outer one.
                        val responseCode = connection.getResponseCode()
                        integration.e.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                        integration.a(connection)
                    }
                } catch (e: Exception) {
                    integration.e.log(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e
                    )
                }
            }

            13 -> {

                val owner = target as io.sentry.android.core.a_2
                val transport = argument as ICurrentDateProvider
                // Stores the value of transport.i() in owner.V, then clears the W flag.
                owner.V = transport.i()
                owner.W.set(false)
            }

            14 -> {

                val integration = target as AppLifecycleIntegration
                val hub = argument as IHub
                integration.a(hub)
            }

            15 -> {

                finishAppStartTracking()
            }

            16 -> {

                val integration = target as TempSensorBreadcrumbsIntegration
                val options = argument as SentryOptions
                // Under the lock on integration.T, a(options) is called only while w is false. The
                // check and the call cannot interleave with other code holding the same lock.
                synchronized(integration.T) {
                    if (!integration.w) {
                        integration.a(options)
                    }
                }
            }

            17 -> {

                val collector = target as io.sentry.android.core.internal.util.k_2
                val logger = argument as ILogger
                try {
                    // Choreographer.getInstance() throws on a thread without a Looper. The error
                    // is logged and collector.X keeps its earlier value.
                    collector.X = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", e)
                }
            }

            18 -> {

                val appStartMetrics = target as io.sentry.android.core.performance.d_2
                val application = argument as Application
                // e is cleared only when X is null. The static callbacks in d_2.b0 are
                // unregistered in every case. V is closed and set to null only if it exists and
                // isRunning() is true.
                if (appStartMetrics.X == null) {
                    appStartMetrics.e = false
                }
                application.unregisterActivityLifecycleCallbacks(io.sentry.android.core.performance.d_2.b0)
                val profiler = appStartMetrics.V
                if (profiler != null && profiler.isRunning()) {
                    appStartMetrics.V.close()
                    appStartMetrics.V = null
                }
            }

            19 -> {

                // Cases 19 to 24 write scope data through replayCacheProcessor.j under a fixed
                // file name. For user and transaction, a null value goes instead to
                // io.sentry.cache.a_2.a with the ".scope-cache" folder name and the same file
                // name.
                val replayCacheProcessor = target as io.sentry.android.replay.l_2
                val obj = argument as Contexts
                replayCacheProcessor.j(obj, "contexts.json")
            }

            20 -> {

                val replayCacheProcessor = target as io.sentry.android.replay.l_2
                val obj = argument as User?
                if (obj == null) {
                    io.sentry.cache.a_2.a(
                        replayCacheProcessor.b as SentryOptions?,
                        ".scope-cache",
                        "user.json"
                    )
                } else {
                    replayCacheProcessor.j(obj, "user.json")
                }
            }

            21 -> {

                val replayCacheProcessor = target as io.sentry.android.replay.l_2
                val obj = argument as Collection<*>
                replayCacheProcessor.j(obj, "breadcrumbs.json")
            }

            22 -> {

                val replayCacheProcessor = target as io.sentry.android.replay.l_2
                val obj = argument as String?
                if (obj == null) {
                    io.sentry.cache.a_2.a(
                        replayCacheProcessor.b as SentryOptions?,
                        ".scope-cache",
                        "transaction.json"
                    )
                } else {
                    replayCacheProcessor.j(obj, "transaction.json")
                }
            }

            23 -> {

                val replayCacheProcessor = target as io.sentry.android.replay.l_2
                val runnable = argument as Runnable
                try {
                    // Any Throwable from the task is caught and logged at ERROR, so it does not
                    // escape run.
                    runnable.run()
                } catch (th: Throwable) {
                    (replayCacheProcessor.b as SentryOptions).getLogger().log(SentryLevel.ERROR, "Serialization task failed", th)
                }
            }

            24 -> {

                val replayCacheProcessor = target as io.sentry.android.replay.l_2
                val obj = argument as SentryId
                replayCacheProcessor.j(obj, "replay.json")
            }

            25 -> {

                val obj = target as io.sentry.okhttp.a_2
                val timestamp = argument as SentryDate
                // Nothing happens once the flag h is true.
                if (!obj.h.get()) {
                    val spans = obj.c.values as Iterable<*>
                    // Finishes unless some span is still open while the call span is already done.
                    if (spans.all { (it as ISpan).d() } || obj.e?.d() != true) {
                        // A null obj.e counts as not done. For example, with e null and one span
                        // still open, b is still called with the timestamp.
                        io.sentry.okhttp.a_2.b(obj, timestamp, null, 2)
                    }
                }
            }

            else -> {

                // Every idx not listed above, including negatives and values above 25, lands here
                // and passes the dispatcher and Unit to the continuation's s.
                val owner = target as CancellableContinuation<Unit>
                val arg = argument as CoroutineDispatcher
                owner.s(arg, Unit)
            }
        }
    }
}
