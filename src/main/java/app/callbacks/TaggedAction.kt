/*
 * Bundles many unrelated small callbacks into one zero-argument function object, where the integer
 * tag chosen at construction selects which behaviour runs on the payload. invoke is the single
 * entry point: some tags build and return an object or value, tags 20–23 and 25 return a log
 * message from describe, and every other tag runs perform for its side effect and returns Unit.
 * Each branch casts payload to the type that branch expects, so a non-null payload paired with the
 * wrong tag makes the cast throw when invoked. The instance holds no state beyond its two fields,
 * and the file-level Suppress lets this code reach members that would otherwise not be visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.text.Editable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.j1_2
import app.analytics.AnalyticsTracker
import app.billing.BillingManager
import attribution.Campaign
import kotlinx.coroutines.flow.Flow as PayloadChunk
import app.collections.ListUtilsKt
import app.coroutines2.NavigationEvent
import app.coroutines2.NavigationSource
import app.coroutines2.NavigationStore
import app.coroutines2.RefreshEvent
import app.coroutines2.RefreshType
import app.database.DatabaseConfig
import app.database.DatabaseHelper
import app.deeplink.MCDeepLinkHandler as DeepLinkHandler
import app.deeplink.ScreenEvent
import app.events.EventSource
import androidx.compose.ui.geometry.isSpecified
import androidx.lifecycle.ViewModelStoreOwner
import data.model.GraphQLMutation
import app.listener.SignUpEntryListener as HelpListener
import app.listener.SignUpViewModel as HelpViewModel
import app.host.HostComponent
import app.input.InputHostView
import app.input.TextFieldView
import app.io.ByteArrayBuffer
import app.localized.LocalizedText
import app.format.AnalyticsHelper
import app.metrics.CountingSink
import app.metrics.MetricsCollector
import androidx.navigation.NavInflater as NavGraphInflater
import androidx.navigation.NavController as NavigationHost
import androidx.navigation.NavController as NavigatorController
import u5.i_2 as DownloadManager
import app.home.MainViewModel as OnboardingScreen
import app.onboarding.topics.SelectTopicViewModel
import app.parcel.ScreenType
import app.platform.PlatformState
import app.popup.PopupState
import app.ref.RefHolder
import androidx.compose.ui.text.platform.style.ShaderBrushSpan as ShaderSpan
import app.share3.ShareModalViewModel
import javax.inject.Provider as ValueSupplier
import app.support.ContinuationSlot
import app.support.Releasable
import app.support.SinkFactory
import app.text.TextLayoutInput
import app.textlayout.TextLayoutHolder
import app.textlayout.TextLayoutWrapper
import app.util.Outlines
import app.wrap.TaggedWrapper
import com.daltetia.android.R
import download.DownloadUtil
import java.io.File
import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda

/** Runs one of several actions, picked by [tag], on [payload]. */
class TaggedAction(@JvmField val payload: Any?, @JvmField val tag: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a message for tags 20–23; any other tag, including 25, prints the payload as an
     * Editable. Tags 20 and 25 accept a null payload through nullable casts, while 21–23
     * dereference it.
     */
    fun describe(): String = when (tag) {
        20 -> "Campaign update: ${payload as Campaign?}"
        21 -> "onBillingServiceDisconnected: trying to start again - cleanup: ${(payload as BillingManager).destroyed.get()}"
        22 -> "GQL API mutation Rx - event: " + (payload as GraphQLMutation).name()
        23 -> "Processing deep-link login. doesTokenExist: ${(payload as DeepLinkHandler).sessionUseCase.hasToken()}"
        else -> "on text changed: ${payload as Editable?}"
    }

    /**
     * Holds the side-effect branches that invoke reaches through its else case; any tag without
     * its own case here, such as 29, runs the help-button branch at the end.
     */
    fun perform() {
        when (tag) {
            // The ?. skips invalidation when outerCoordinator is null.
            0 -> (payload as LayoutCoordinator).outerCoordinator?.invalidateLayer()

            // The payload is an unchecked function cast; it is called with the shared layerScope
            // from LayoutCoordinator's companion, and its result is dropped.
            1 -> (payload as Function1<Any?, Any?>).invoke(LayoutCoordinator.layerScope)

            2 -> (payload as PlatformState).pendingAction = null

            11 -> (payload as NavigatorController).navigateUp()

            // The double cast requires the payload to be both a Releasable and a ContinuationSlot;
            // release receives null.
            13 -> ((payload as Releasable) as ContinuationSlot).release(null)

            // Pushes Unit as a bare signal, so receivers learn that something happened, not what.
            14 -> (payload as EventSource).events.push(Unit)

            26 -> {
                val screen = payload as OnboardingScreen
                AnalyticsTracker.track(screen.analytics, ScreenEvent(screen.screenName), null)
                screen.close()
            }

            27 -> (payload as SelectTopicViewModel).loadTopics()

            28 -> (payload as ShareModalViewModel).onShareClicked()

            else -> {
                val viewModel = payload as HelpViewModel
                // The listener is optional: with no view attached the help screen is not opened,
                // but the click is still tracked below.
                val listener = viewModel.view as HelpListener?
                if (listener != null) {
                    (listener as OnboardingScreen).openIntercomHelp()
                }
                // The page type must be a ScreenType, or this cast throws.
                val screenName = (viewModel.pageInfo.a as ScreenType).pageName
                val screenType = ScreenType.OB_LOGIN
                // An empty argument array is passed, so the help label is fetched without format
                // arguments.
                val title = viewModel.stringResources.getString(arrayOf<String>(), R.string.get_help)
                AnalyticsHelper.trackButtonClick(viewModel.analytics, screenName, title, "onboarding.help")
            }
        }
    }

    /**
     * Returns Any? because branches yield different things: wrappers, a system service, a Boolean,
     * a helper, a byte count, a message or Unit.
     */
    override fun invoke(): Any? = when (tag) {
        3 -> {
            val input = payload as TextLayoutInput
            LocalizedText(input.intrinsics.paint.textLocale, input.textLayout.layout.text)
        }

        4 -> TextLayoutWrapper((payload as TextLayoutHolder).layout)

        // A null service from getSystemService would make the non-null cast throw.
        5 -> (payload as TextFieldView).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The false argument creates the connection in non-full-editor mode.
        6 -> BaseInputConnection((payload as InputHostView).view, false)

        7 -> {
            val span = payload as ShaderSpan
            // A shader is built only for a specified, non-empty size; for example, a size of 0 by
            // 40 counts as empty and returns null.
            if (span.size.isSpecified
                && !span.size.isEmpty()
            ) {
                span.shaderBrush.createShader(span.size)
            } else null
        }

        8 -> {
            val popup = payload as PopupState
            // True only when the popup has both an anchor and a content size; either missing gives
            // false.
            PopupState.anchorOf(popup) != null && popup.popupContentSize != null
        }

        9 -> j1_2.e(payload as ViewModelStoreOwner)

        10 -> {
            val host = payload as NavigationHost
            // Builds the inflater from the controller's context and navigator provider.
            NavGraphInflater(host.context, host.navigatorProvider)
        }

        12 -> {
            // Takes the last entry of a snapshot of the event list and returns it only if it is a
            // RefreshEvent of type REFRESH; an empty list or any other event yields null.
            val navigationEvent = ListUtilsKt.lastOrNull(
                ((payload as NavigationSource).state.store as NavigationStore).events.snapshot()
            ) as NavigationEvent?
            if (navigationEvent is RefreshEvent && navigationEvent.type == RefreshType.REFRESH) navigationEvent else null
        }

        // Passes through whatever the injected provider's get returns.
        15 -> (payload as ValueSupplier<*>).get()

        16 -> {
            val config = payload as DatabaseConfig
            val helper: SQLiteOpenHelper
            // With a name and the no-backup flag, the database file goes under noBackupFilesDir by
            // absolute path; otherwise the bare name is passed, including a null name.
            if (config.name != null && config.useNoBackupDirectory) {
                val file = File(config.context.noBackupFilesDir, config.name)
                helper = DatabaseHelper(
                    config.context, file.absolutePath,
                    RefHolder(null, 27), config.callback, config.allowDataLossOnRecovery
                )
            } else {
                helper = DatabaseHelper(
                    config.context, config.name,
                    RefHolder(null, 27), config.callback, config.allowDataLossOnRecovery
                )
            }
            // The write-ahead logging setting is applied to the fresh helper before it is
            // returned.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }

        // One null slot per combined flow (each slot takes that flow's latest value). An empty
        // flow array gives an empty result.
        17 -> arrayOfNulls<Any>((payload as Array<PayloadChunk<*>>).size)

        // Measures the collector's serialized size by writing it into a buffer through a counting
        // sink and reading the count afterwards.
        18 -> {
            val buffer = ByteArrayBuffer()
            val countingSink = CountingSink(buffer)
            val sink = SinkFactory.buffer(countingSink)
            val collector = payload as MetricsCollector
            collector.writeTo(sink)
            // Without this flush, bytes still held in the buffered sink would be missing from
            // bytesWritten.
            sink.flush()
            val byteCount = countingSink.bytesWritten
            val iterator = collector.uploads.values.iterator()
            if (iterator.hasNext()) {
                Outlines.reject(iterator.next())
                throw NullPointerException()
            }
            byteCount
        }

        19 -> TaggedWrapper(payload as HostComponent, 2)

        // These tags return their describe() message as the result.
        20, 21, 22, 23, 25 -> describe()

        24 -> {
            val defaults = androidx.media3.exoplayer.offline.DownloadManager.DEFAULT_REQUIREMENTS
            val util = payload as DownloadUtil
            val context = util.context
            // The !! assertions make a null database provider or cache throw NullPointerException
            // before the manager is built.
            val databaseProvider = util.getDatabaseProvider(context)!!
            val downloadCache = util.getDownloadCache(util.context)!!
            val dataSourceFactory = util.getHttpDataSourceFactory()
            val manager = DownloadManager(
                context, databaseProvider, downloadCache,
                dataSourceFactory,
                Executors.newFixedThreadPool(20)
            )
            // Raise the parallel download limit to match the pool size
            if (manager.manager.maxParallelDownloads != 20) {
                // The library's setter counts the pending message and posts it to its handler.
                manager.manager.maxParallelDownloads = 20
            }
            manager
        }

        else -> {
            // Tags not listed above run through perform, and Unit is returned because those
            // branches produce no value.
            perform()
            Unit
        }
    }
}
