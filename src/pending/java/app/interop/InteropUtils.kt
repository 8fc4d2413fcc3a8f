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

abstract class InteropUtils : Availability, Capability {
    abstract val index: Int

    abstract fun isActive(): Boolean

    abstract fun value(): Any?

    override fun isReady(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmField
        var builderConstructor: Constructor<*>? = null

        @JvmField
        var setRotationDegreesMethod: Method? = null

        @JvmField
        var buildMethod: Method? = null

        @JvmStatic
        fun logTag(tag: String): String {
            // Below API 26 the tag is cut to 23 characters. "TRuntime." takes 9, so tags over 14
            // characters are truncated.
            if (Build.VERSION.SDK_INT < 26) {
                val tagString = "TRuntime.$tag"
                // Tags are limited to 23 characters before API 26
                return if (tagString.length > 23) tagString.substring(0, 23) else tagString
            }
            return "TRuntime.$tag"
        }

        @JvmStatic
        fun logDebug(obj: Any?, tag: String, msg: String) {
            val tagString = logTag(tag)
            // msg is a format string taking obj as its only argument, and it is formatted only
            // when DEBUG is loggable for the tag.
            if (Log.isLoggable(tagString, Log.DEBUG)) {
                Log.d(tagString, String.format(msg, obj))
            }
        }

        @JvmStatic
        fun logError(tag: String, msg: String, exception: Exception) {
            val tagString = logTag(tag)
            if (Log.isLoggable(tagString, Log.ERROR)) {
                io.sentry.android.core.c_2.d(tagString, msg, exception)
            }
        }

        @JvmStatic
        fun linearToSrgb(linear: Float): Float {
            // Inverse of srgbToLinear: the linear segment below the threshold, otherwise a power
            // of 1/2.4 with scale and offset.
            return if (linear <= 0.0031308f) {
                linear * 12.92f
            } else {
                (linear.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun srgbToLinear(v: Float): Float {
            return if (v <= 0.04045f) {
                v / 12.92f
            } else {
                ((v + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            return (Build.VERSION.SDK_INT >= 26) && config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun getBitmapAllocationSize(bitmap: Bitmap): Int {
            // A recycled bitmap has no size to report, so it fails fast instead of returning a
            // stale number.
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    ("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + "
                            + bitmap.config)
                )
            }
            try {
                return bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate the size from the pixel count and the bytes per pixel of the config
                var pixelBytes: Int
                // Fallback estimate, e.g. 100 x 100 ARGB_8888 is 40000 bytes.
                val bitmapPixels = bitmap.height * bitmap.width
                pixelBytes = when (bitmap.config) {
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.ALPHA_8 -> 1
                    else -> 4
                }
                // RGBA_F16 exists only from API 26, so it is checked separately.
                if (Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16) {
                    pixelBytes = 8
                }

                return bitmapPixels * pixelBytes
            }
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                // Needs a no-arg constructor. A class that isn't a ViewModel fails the cast with
                // ClassCastException, and an exception thrown by the constructor body isn't caught
                // here.
                val viewModel = modelClass.getDeclaredConstructor().newInstance()
                return viewModel as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * XORs every byte the cursor can reach with the key, repeating the key; key position
         * carries over between segments, so the result is the same however the bytes are split. An
         * empty key makes the modulo throw ArithmeticException.
         */
        @JvmStatic
        fun xorWithKey(cursor: BufferCursor, key: ByteArray) {
            var pos = 0
            val keyLength = key.size
            while (true) {
                val data = cursor.data
                var index = cursor.start
                val limit = cursor.end
                if (data != null) {
                    while (index < limit) {
                        val keyIndex = pos % keyLength
                        data[index] = (data[index].toInt() xor key[keyIndex].toInt()).toByte()
                        index++
                        pos = keyIndex + 1
                    }
                }
                if (cursor.offset == cursor.buffer!!.size) {
                    throw IllegalStateException("no more bytes")
                }
                val currentOffset = cursor.offset
                // Offset -1 means no segment is selected yet, so the walk starts at 0. Otherwise
                // it moves just past the segment just processed, e.g. offset 8192 with a 8192-byte
                // segment seeks to 16384.
                val adjustedOffset = if (currentOffset == -1L) 0L else currentOffset + (cursor.end - cursor.start)
                // The walk ends only when seek returns -1.
                if (cursor.seek(adjustedOffset) == -1) {
                    break
                }
            }
        }

        @JvmStatic
        fun rawQuery(db: SqliteDatabase, sqLiteQuery: SqlQuery): Cursor {
            return db.query(sqLiteQuery, null)
        }

        @JvmStatic
        fun intsEqual(v1: Int, v2: Int): Boolean {
            return v1 == v2
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findEndOfCentralDirectory(raf: RandomAccessFile): CentralDirectory {
            val length = raf.length()
            // 22 bytes is the smallest end-of-central-directory record, so it is the first
            // candidate position, scanning backwards one byte at a time.
            var pos = length - 22L
            var stop = 0L
            if (pos < 0L) {
                throw ZipException("File too short to be a zip file: ${raf.length()}")
            }
            // Search backwards for the signature; the record may be followed by a comment of up to 64K bytes
            val earliest = length - 65558L
            if (earliest >= 0L) {
                stop = earliest
            }
            // readInt is big-endian while zip fields are little-endian, so the signature and every
            // field read here are byte-reversed.
            val signature = Integer.reverseBytes(101010256)
            do {
                raf.seek(pos)
                if (raf.readInt() == signature) {
                    // Skips the disk numbers and both entry counts to reach the directory size and
                    // offset.
                    raf.skipBytes(2)
                    raf.skipBytes(2)
                    raf.skipBytes(2)
                    raf.skipBytes(2)

                    val directory = CentralDirectory(2)
                    // Masked to treat the 32-bit field as unsigned, so values of 2 GiB and above
                    // don't turn negative.
                    directory.size = Integer.reverseBytes(
                        raf.readInt()
                    ).toLong() and 0xffffffffL
                    directory.offset = Integer.reverseBytes(
                        raf.readInt()
                    ).toLong() and 0xffffffffL

                    return directory
                }
                pos--
            } while (pos >= stop)
            throw ZipException("End Of Central Directory signature not found")
        }

        @JvmStatic
        fun findViewByIdRecursive(root: View?, id: Int): View? {
            // Only descendants are searched: root itself never matches, and a null or non-group
            // root gives null. The first match in child order wins.
            return if (root is ViewGroup) {
                for (index in 0 until root.childCount) {
                    val child = root.getChildAt(index)
                    val v = child.findViewById<View>(id)
                    if (v != null) {
                        return v
                    }
                }
                null
            } else null
        }

        @JvmStatic
        fun collectStats(s: TrackSelections): FallbackStats {
            // One timestamp is used so every track is judged at the same instant.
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
        fun interpolateColor(
            value: Float,
            minColor: Int,
            maxColor: Int,
        ): Int {
            // Equal colors and values outside (0, 1) return an endpoint unchanged, skipping the
            // conversion round trip.
            if (minColor == maxColor) {
                return minColor
            }
            if (value <= 0) {
                return minColor
            }
            if (value >= 1) {
                return maxColor
            }

            // Alpha is interpolated as stored, while RGB is blended in linear light. Black to
            // white at 0.5 gives 188 per channel, not 128.
            val startA = (minColor shr 24 and 0xff) / 255.0f
            var startR = (minColor shr 16 and 0xff) / 255.0f
            var startG = (minColor shr 8 and 0xff) / 255.0f
            var startB = (minColor and 0xff) / 255.0f
            val endA = (maxColor shr 24 and 0xff) / 255.0f
            var endR = (maxColor shr 16 and 0xff) / 255.0f
            var endG = (maxColor shr 8 and 0xff) / 255.0f
            var endB = (maxColor and 0xff) / 255.0f

            // Convert from sRGB to linear
            startR = srgbToLinear(startR)
            startG = srgbToLinear(startG)
            startB = srgbToLinear(startB)

            endR = srgbToLinear(endR)
            endG = srgbToLinear(endG)
            endB = srgbToLinear(endB)

            // Compute the interpolated color in linear space
            var a = startA + value * (endA - startA)
            var r = startR + value * (endR - startR)
            var g = startG + value * (endG - startG)
            var b = startB + value * (endB - startB)

            // Convert back to sRGB in the [0..255] range
            a *= 255.0f
            r = linearToSrgb(r) * 255.0f
            g = linearToSrgb(g) * 255.0f
            b = linearToSrgb(b) * 255.0f

            return (Math.round(a) shl 24) or
                    (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or
                    Math.round(b)
        }

        @JvmStatic
        fun rememberNavigatorWithModules(vararg modules: NavModule, composer: GroupComposer): HostController {
            val composerImpl = composer as GroupComposerImpl
            // Group keys must stay constant across recompositions, and every startGroup needs a
            // matching endGroup in reverse order.
            composerImpl.startGroup(-312215566)
            val context = composerImpl.consume(CompositionLocals.localContext) as Context
            val navigationState = SaveableState.rememberSaved(
                arrayOf<Any?>(*modules),
                StateSaver(SaveFunction.instance, ContextLambda(context, 15)),
                null,
                ControllerFactory(context, 0),
                composerImpl,
                4
            ) as HostController
            for (module in modules) {
                navigationState.registry.add(module)
            }
            composerImpl.endGroup(false)

            composerImpl.startGroup(-941334997)
            composerImpl.startGroup(-2071393061)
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

        /**
         * Returns null for an allowed close code. 1000 and 4999 pass, 1005 and 2000 are reserved,
         * and 999 or 5000 fail the range check.
         */
        @JvmStatic
        fun getCloseCodeError(code: Int): String? {
            return when (code) {
                in 1000..4999 -> when (code) {
                    in 1004..1006, in 1015..2999 -> "Code $code is reserved and may not be used."
                    else -> null
                }

                else -> "Code must be in range [1000,5000): $code"
            }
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
            // The rectangle path fills the whole draw area and returns null. Only other shapes
            // return an outline that callers pass back as cachedOutline.
            if (outline === Shapes.rectangle) {
                PaintOps.fillRect(drawScope, color, 0L, 0L, 0.0f, 126)
                if (highlight != null) {
                    val size = drawScope.size()
                    // Any highlight other than ShimmerHighlight throws ClassCastException.
                    val shimmer = highlight as ShimmerHighlight
                    val brush = shimmer.createBrush(size, progress)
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
                if (resultOutline == null) {
                    resultOutline = outline.createOutline(drawScope.size(), drawScope.layoutDirection, drawScope)
                }
                androidx.compose.ui.graphics.a_2.p(drawScope, resultOutline, color)
                if (highlight != null) {
                    val size = drawScope.size()
                    val shimmer = highlight as ShimmerHighlight
                    val brush = shimmer.createBrush(size, progress)
                    val peak = shimmer.peakProgress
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
        fun initReflection() {
            // The lookups run again if any of the three is still null. Class.forName throws if the
            // media3 effect class isn't on the classpath.
            if (builderConstructor == null
                || setRotationDegreesMethod == null
                || buildMethod == null
            ) {
                val scaleAndRotateTransformationClass = Class.forName(
                    "androidx.media3.effect.ScaleAndRotateTransformation\$Builder"
                )
                builderConstructor = scaleAndRotateTransformationClass.getConstructor()
                setRotationDegreesMethod = scaleAndRotateTransformationClass.getMethod(
                    "setRotationDegrees", Float::class.javaPrimitiveType
                )
                buildMethod = scaleAndRotateTransformationClass.getMethod("build")
            }
        }

        /**
         * Load, add and save must not interleave with another writer. Both persist methods lock
         * the same companion object.
         */
        @JvmStatic
        @Synchronized
        fun persistEvent(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: AppEvents) {
            // With the shield disabled nothing is persisted. Any Throwable is handed to the
            // shield, and if it occurs before save the store keeps its previous contents.
            if (CrashShield.isDisabled(InteropUtils::class.java)) {
                return
            }
            try {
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
                    val appEvents: AppEvents? = (eventsToPersist.get(accessTokenAppIdPair))
                    // A missing value aborts the whole batch before save, so none of this batch is
                    // persisted.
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
            val systemService = ContextHelper.getSystemService(context, ConnectivityManager::class.java)
            // A monitor is returned whatever happens: a missing service, a permission not granted
            // (0 is PERMISSION_GRANTED) or a constructor failure all give NoOpMonitor.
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
            // The graph module is given the registry it is added to.
            registry.add(GraphModule(registry))
            controller.registry.add(ScreenModule())
            controller.registry.add(DialogModule())
            return controller
        }

        @JvmStatic
        fun toIoStream(source: FlowSource): CompletionStream {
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
            // Only Present fields are written, so absent ones are omitted, while a Present null
            // goes through the nullable adapter. Keys are written in facebook, passwordless,
            // google order.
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
        fun serializeHalfWidth(writer: ResponseWriter, customScalarAdapters: ScalarAdapters, value: HalfWidthInput) {
            // Always written, unlike the optional login provider fields.
            writer.name("halfWidth")
            Adapters.valueAdapter.writeValue(writer, customScalarAdapters, value.halfWidth)
        }

        @JvmStatic
        fun readRemoteEnum(reader: ResponseReader, customScalarAdapters: ScalarAdapters): RemoteEnum {
            val rawValue = ReaderSupport.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
            // Exact, case-sensitive match. Unrecognized values map to UNKNOWN__ instead of
            // throwing.
            for (entry in RemoteEnum.values()) {
                if (entry.rawValue == rawValue) {
                    return entry
                }
            }
            return RemoteEnum.UNKNOWN__
        }
    }
}
