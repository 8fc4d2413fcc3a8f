/*
 * Groups more static helpers on an abstract class that itself only declares index, isActive and
 * value. They cover a backwards scan for a zip archive's End Of Central Directory, a count of
 * excluded tracks, Compose navigation and placeholder drawing, app-event persistence,
 * network-monitor and Rx stream factories, and GraphQL input writing and enum reading. Both
 * persist methods run the same load-add-save sequence on EventStore under @Synchronized.
 * drawOutline relies on its caller to pass back the outline, size and layout direction from an
 * earlier call, so it can skip rebuilding the outline.
 */
package app.interop

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import appevents.EventCollection

import archive.CentralDirectory

import async.DispatcherHolder
import async.StateUtils

import bridges.SchedulerDispatcher
import bridges.StreamPublisher

import buffers.BufferCursor

import compat.ContextHelper

import composition.Effects
import composition.GroupComposer
import composition.GroupComposerImpl

import contracts.Availability

import crashshield.CrashShield

import fallback.NoOpMonitor

import flows.FlowSource

import geometry.SizeValue

import graphics.ContextLambda
import graphics.OutlineShape
import graphics.ShapeOutline
import graphics.Shapes

import data.model.Adapters
import graphql.Capability
import graphql.Present
import graphql.ScalarAdapters

import inputadapters.FacebookAdapter
import inputadapters.GoogleAdapter
import inputadapters.PasswordlessAdapter

import inputs.HalfWidthInput
import inputs.LoginProvidersInput

import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.zip.ZipException

import json.ResponseReader
import json.ResponseWriter

import kotlin.coroutines.CoroutineContext
import kotlin.math.pow

import layout.Direction

import loading.FallbackStats

import mathutil.Interpolation

import navhost.ControllerFactory
import navhost.DialogModule
import navhost.GraphModule
import navhost.SaveFunction
import navhost.ScreenModule

import navigation.HostController
import navigation.NavModule

import network.ConnectivityMonitor
import network.NetworkListener
import network.NetworkMonitor

import observers.EffectLambda

import placeholder.Highlight
import placeholder.ShimmerHighlight

import platform.CompositionLocals

import readers.ReaderSupport

import rxcore.EventStream

import rxops.CompletionStream
import rxops.PublisherStream

import rxschedulers.SchedulerHolder

import saveable.SaveableState

import saving.StateSaver

import schema.RemoteEnum

import sqlite.SqlQuery
import sqlite.SqliteDatabase

import drawing.PaintOps
import drawing.PaintScope

import trackselection.TrackSelections
/*
 * The rest of app.interop.InteropUtils (see src/main/java/app/interop/InteropUtils.kt): members of
 * library classes merged into it (Compose navigation and drawing, Facebook app events, the network
 * monitor, zip and track-selection helpers, generated input writers) that nothing in the build calls
 * yet. They wait here, unchanged, with the names they were written against; serializeLoginProviders is the
 * variables writer LoginMutation calls as writeAuthProviders.
 */

abstract class InteropUtils : Availability, Capability {
    abstract val index: Int

    abstract fun isActive(): Boolean

    abstract fun value(): Any?

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun findEndOfCentralDirectory(raf: RandomAccessFile): CentralDirectory {
            // The End Of Central Directory record is at least 22 bytes, so the scan starts 22
            // bytes before the end, and a shorter file cannot hold the record. For example, a
            // 100-byte file starts the scan at 78.
            val length = raf.length()
            var pos = length - 22L
            var stop = 0L
            if (pos < 0L) {
                throw ZipException("File too short to be a zip file: ${raf.length()}")
            }
            // Search backwards for the signature; the record may be followed by a comment of up to 64K bytes
            val earliest = length - 65558L
            // stop stays 0 for files shorter than the bound, so a small archive is scanned down to
            // its first byte; for example, the 100-byte file scans from 78 to 0.
            if (earliest >= 0L) {
                stop = earliest
            }
            // The signature is byte-reversed because RandomAccessFile.readInt reads big-endian,
            // while zip fields are little-endian.
            val signature = Integer.reverseBytes(101010256)
            do {
                raf.seek(pos)
                if (raf.readInt() == signature) {
                    // Skips the four 2-byte fields between the signature and the directory size:
                    // this disk's number, the disk where the directory starts, and the entry
                    // counts on this disk and in total.
                    raf.skipBytes(2)
                    raf.skipBytes(2)
                    raf.skipBytes(2)
                    raf.skipBytes(2)

                    val directory = CentralDirectory(2)
                    // Size and offset are little-endian unsigned 32-bit values, hence the byte
                    // reversal and the mask that keeps values above 2^31 positive in the Long.
                    directory.size = Integer.reverseBytes(
                        raf.readInt()
                    ).toLong() and 0xffffffffL
                    directory.offset = Integer.reverseBytes(
                        raf.readInt()
                    ).toLong() and 0xffffffffL

                    return directory
                }
                // Steps back one byte at a time, so if comment bytes contain the signature, the
                // match nearest the end of the file wins.
                pos--
            } while (pos >= stop)
            throw ZipException("End Of Central Directory signature not found")
        }

        @JvmStatic
        fun collectStats(s: TrackSelections): FallbackStats {
            // All tracks are checked against one timestamp, so the count reflects a single
            // instant. For example, 3 tracks with one excluded give FallbackStats(1, 0, 3, 1).
            val uptimeMs = SystemClock.elapsedRealtime()
            val trackCount = s.length()
            var excludedCount = 0
            for (i in 0 until trackCount) {
                if (s.isExcluded(i, uptimeMs)) {
                    excludedCount++
                }
            }

            return FallbackStats(1, 0, trackCount, excludedCount)
        }

        @JvmStatic
        fun rememberNavigatorWithModules(vararg modules: NavModule, composer: GroupComposer): HostController {
            // The cast requires the concrete GroupComposerImpl. Each startGroup is closed by an
            // endGroup in reverse order, and the integer keys identify the groups, so edits must
            // keep the pairs balanced and the keys unchanged.
            val composerImpl = composer as GroupComposerImpl
            composerImpl.startGroup(-312215566)
            val context = composerImpl.consume(CompositionLocals.localContext) as Context
            // The modules array is passed as inputs, alongside a StateSaver and a
            // ControllerFactory built from the current Context; the result is cast to
            // HostController.
            val navigationState = SaveableState.rememberSaved(
                arrayOf<Any?>(*modules),
                StateSaver(SaveFunction.instance, ContextLambda(context, 15)),
                null,
                ControllerFactory(context, 0),
                composerImpl,
                4
            ) as HostController
            // Modules are added on every execution of this function, not only when the controller
            // is first created, so registry.add decides what a repeated module does.
            for (module in modules) {
                navigationState.registry.add(module)
            }
            composerImpl.endGroup(false)

            composerImpl.startGroup(-941334997)
            composerImpl.startGroup(-2071393061)
            // Two remembered flags, both starting true, are placed in the EffectLambda that
            // Effects.disposable receives together with the lifecycle and the controller.
            val firstFlag = StateUtils.rememberState(true, composerImpl)
            val secondFlag = StateUtils.rememberState(true, composerImpl)
            val lifecycle = (composerImpl.consume(CompositionLocals.localLifecycleOwner) as LifecycleOwner).lifecycle
            Effects.disposable(
                lifecycle,
                navigationState,
                EffectLambda(navigationState, lifecycle, firstFlag, secondFlag, 10),
                composerImpl
            )
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            return navigationState
        }

        @JvmStatic
        fun drawOutline(
            drawScope: PaintScope,
            outline: OutlineShape,
            color: Long,
            highlight: Highlight?,
            progress: Float,
            cachedOutline: ShapeOutline?,
            layoutCache: Direction?,
            sizeCache: SizeValue?
        ): ShapeOutline? {
            var resultOutline: ShapeOutline? = null
            // An identity check: only the shared rectangle shape takes this path, which fills the
            // whole area and builds no outline, so it returns null and the caller's cache goes
            // unused.
            if (outline === Shapes.rectangle) {
                PaintOps.fillRect(drawScope, color, 0L, 0L, 0.0f, 126)
                if (highlight != null) {
                    val size = drawScope.size()
                    val shimmer = highlight as ShimmerHighlight
                    val brush = shimmer.createBrush(size, progress)
                    // For example, with peakProgress 0.5, progress 0.25 gives alpha 0.5, 0.5 gives
                    // 1, and 0.75 gives 0.5 again. A Highlight that is not a ShimmerHighlight
                    // fails the cast with ClassCastException.
                    val peak = shimmer.peakProgress
                    // Fade in up to the peak progress, then fade out
                    val highlightAlpha = if (progress <= peak) {
                        Interpolation.lerp(0.0f, 1.0f, progress / peak)
                    } else {
                        Interpolation.lerp(1.0f, 0.0f, (progress - peak) / (1.0f - peak))
                    }
                    PaintOps.fillRectWithBrush(drawScope, brush, 0L, 0L, highlightAlpha, null, 118)
                }
            } else {
                // Reuse the cached outline while size and layout direction are unchanged
                if (drawScope.size() == sizeCache && drawScope.layoutDirection == layoutCache) {
                    resultOutline = cachedOutline
                }
                // A cache miss, including a null cachedOutline, builds a fresh outline; returning
                // it lets the caller keep it, with the current size and direction, as the caches
                // for the next call.
                if (resultOutline == null) {
                    resultOutline = outline.createOutline(drawScope.size(), drawScope.layoutDirection, drawScope)
                }
                androidx.compose.ui.graphics.a_2.p(drawScope, resultOutline, color)
                if (highlight != null) {
                    val size = drawScope.size()
                    val shimmer = highlight as ShimmerHighlight
                    val brush = shimmer.createBrush(size, progress)
                    val peak = shimmer.peakProgress
                    // Same fade-in, fade-out alpha as the rectangle branch, applied to the outline
                    // instead of the full area.
                    val highlightAlpha = if (progress <= peak) {
                        Interpolation.lerp(0.0f, 1.0f, progress / peak)
                    } else {
                        Interpolation.lerp(1.0f, 0.0f, (progress - peak) / (1.0f - peak))
                    }
                    androidx.compose.ui.graphics.a_2.o(drawScope, resultOutline, brush, highlightAlpha)
                }
            }
            return resultOutline
        }

        @JvmStatic
        @Synchronized
        fun persistEvent(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: AppEvents) {
            // When CrashShield has disabled this class, the call does nothing; otherwise any
            // Throwable from loading, adding or saving goes to CrashShield.handle instead of
            // propagating.
            if (CrashShield.isDisabled(InteropUtils::class.java)) {
                return
            }
            try {
                // Load, add and save must run in this order, and @Synchronized keeps two persist
                // calls from interleaving, which would lose one of the updates.
                val eventPersistor = EventStore.load()
                eventPersistor.add(accessTokenAppIdPair, appEvents.events())
                EventStore.save(eventPersistor)
            } catch (e: Throwable) {
                CrashShield.handle(InteropUtils::class.java, e)
            }
        }

        @JvmStatic
        @Synchronized
        fun persistAllEvents(eventsToPersist: EventCollection) {
            if (CrashShield.isDisabled(InteropUtils::class.java)) {
                return
            }
            try {
                val eventPersistor = EventStore.load()
                @Suppress("UNCHECKED_CAST")
                for (accessTokenAppIdPair in eventsToPersist.keys() as Set<AccessTokenAppIdPair>) {
                    // A key without events throws, and the catch below hands that to CrashShield
                    // before save runs, so nothing from the batch is stored.
                    val appEvents: AppEvents? = (eventsToPersist.get(accessTokenAppIdPair))
                    if (appEvents == null) {
                        throw IllegalStateException("Required value was null.")
                    }
                    eventPersistor.add(accessTokenAppIdPair, appEvents.events())
                }
                EventStore.save(eventPersistor)
            } catch (e: Throwable) {
                CrashShield.handle(InteropUtils::class.java, e)
            }
        }

        @JvmStatic
        fun createNetworkMonitor(context: Context, listener: NetworkListener): NetworkMonitor {
            // The real monitor is used only when a ConnectivityManager exists and
            // ACCESS_NETWORK_STATE is granted (0 is PackageManager.PERMISSION_GRANTED). A missing
            // service, a missing permission or a throwing constructor each yields a NoOpMonitor.
            val systemService = ContextHelper.getSystemService(context, ConnectivityManager::class.java)
            if (systemService != null &&
                ContextHelper.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0
            ) {
                return try {
                    ConnectivityMonitor(systemService, listener)
                } catch (e: Exception) {
                    NoOpMonitor()
                }
            }
            return NoOpMonitor()
        }

        @JvmStatic
        fun createController(context: Context): HostController {
            val controller = HostController(context)
            val registry = controller.registry
            // GraphModule is given the registry it joins, and then ScreenModule and DialogModule
            // are added in that order.
            registry.add(GraphModule(registry))
            controller.registry.add(ScreenModule())
            controller.registry.add(DialogModule())
            return controller
        }

        @JvmStatic
        fun toIoStream(source: FlowSource): CompletionStream {
            // The SchedulerDispatcher wraps the io scheduler and is passed, together with
            // DispatcherHolder.main, to build the context that StreamPublisher runs with.
            val scheduler = SchedulerHolder.io
            val stream = source.asStream()
            val dispatcher = SchedulerDispatcher(scheduler)
            val context: CoroutineContext = kotlin.coroutines.g_2.a(DispatcherHolder.main, dispatcher)
            val publisher = StreamPublisher(stream, context)
            val eventStream: EventStream =
                if ((publisher as Any) is EventStream) publisher as EventStream else PublisherStream(publisher)
            return CompletionStream(eventStream)
        }

        @JvmStatic
        fun serializeLoginProviders(
            writer: ResponseWriter,
            customScalarAdapters: ScalarAdapters,
            value: LoginProvidersInput
        ) {
            // Writes the provider fields in the fixed order facebook, passwordless, google, each
            // only when Present, so absent fields add no key. Each adapter is wrapped in obj, then
            // nullable, then present, the same chain writeProvider uses.
            if (value.facebook is Present) {
                writer.name("facebook")
                Adapters.present(Adapters.nullable(Adapters.obj(FacebookAdapter.instance, false)))
                    .toJson(writer, customScalarAdapters, value.facebook as Present)
            }
            val passwordless = value.passwordless
            if (passwordless is Present) {
                writer.name("passwordless")
                Adapters.present(Adapters.nullable(Adapters.obj(PasswordlessAdapter.instance, false)))
                    .toJson(writer, customScalarAdapters, passwordless)
            }
            val google = value.google
            if (google is Present) {
                writer.name("google")
                Adapters.present(Adapters.nullable(Adapters.obj(GoogleAdapter.instance, false)))
                    .toJson(writer, customScalarAdapters, google)
            }
        }

        @JvmStatic
        fun readRemoteEnum(reader: ResponseReader, customScalarAdapters: ScalarAdapters): RemoteEnum {
            // Matches by exact string equality in a linear scan over values(); any raw value not
            // matched returns UNKNOWN__ instead of throwing.
            val rawValue = ReaderSupport.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
            for (entry in RemoteEnum.values()) {
                if (entry.rawValue == rawValue) {
                    return entry
                }
            }
            return RemoteEnum.UNKNOWN__
        }
    }
}
