/*
 * Gives one class many unrelated roles, where the integer type decides which role an instance
 * plays and what kind of object target holds. Each constructor sets up target for one role: a
 * preferences file or ContextStore, a radio view, a map, deque or latch, a barcode writer, a
 * reflected field, or an analytics event. Methods cast target to the type their role needs, so
 * calling a method on an instance built for another role fails with ClassCastException. The
 * property setters share one path: they build a JSON payload with buildEventPayload and hand it to
 * enqueuePeople, while the byte-reading methods all read from an InputStream held in target.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.os.Message
import android.util.Base64
import android.util.Log
import androidx.appcompat.widget.u3_2
import app.analytics.AnalyticsEvent
import app.analytics.NamedRecord
import app.analytics.PeopleProfile
import com.google.zxing.common.BitMatrix as BarcodeMatrix
import app.barcode.BarcodeWriter
import app.barcode.Ean13Writer
import app.capability.Capability
import app.combine.Combiner
import androidx.core.content.ContextCompat as ContextColors
import app.construct.InstanceConstructor
import app.contract.ViewThemeFactory
import app.diagnostics.Diagnostics
import display.DisplayInfo
import app.header.ByteReader
import app.header.EndOfDataException
import app.holder.Holder
import app.inject.Binding
import app.inject.Settings
import app.layout.GridLayoutType
import app.loader.AssetFetcherFactory
import app.loader.AssetLoader
import app.loader.ByteArrayConverter
import app.loader.Loader
import app.loader.LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import app.pool.PooledEntry
import app.preferences.ContextStore
import app.reactive.ArrayFunction
import app.reactive.BiCombiner
import app.schedule.ScheduledKey
import app.signals.SignalCollectionTask
import app.source.InstanceSource
import app.text.StringUtils
import app.theme2.Theme
import app.ui.radio.TopicRadio as DisplayRadioView
import app.ui.radio.OnboardingSelectionRadio as GridRadioView
import app.ui.radio.CircularTextRadio as ThemedRadioView
import com.bumptech.glide.load.data.k_2
import com.google.ads.interactivemedia.pal.PlatformSignalCollector
import com.google.android.gms.internal.atv_ads_framework.zzd
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.gson.JsonIOException as s_2
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.EnumSet
import java.util.HashMap
import java.util.Queue
import java.util.SortedMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import org.json.JSONException
import org.json.JSONObject

/**
 * Multipurpose helper: [type] selects the role this instance plays and what [target] holds.
 */
class TypedWrapper(var target: Any?, var type: Int) : Capability, LoaderFactory, AssetFetcherFactory, ByteArrayConverter,
    ByteReader, InstanceConstructor, PlatformSignalCollector, OnSuccessListener<Any?>, OnFailureListener,
    OnCanceledListener, InstanceSource, BarcodeWriter, PeopleProfile, ArrayFunction {

    /** The view a view-making kind (23 to 26) made. */
    val view: Any?
        get() = target

    /**
     * Kind 5 wraps a Holder that refers back to this instance; target is set in the body because
     * this cannot be passed as an argument to the primary constructor.
     */
    constructor() : this(null as Any?, 5) {
        target = Holder(this)
    }

    /**
     * Any kind except 22 opens the private preferences file and runs checkRestoredState at once,
     * so restored state is cleared before other methods read target; kind 22 wraps a ContextStore
     * and skips that check.
     */
    constructor(context: Context, kind: Int) : this(null as Any?, kind) {
        if (kind != 22) {
            target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            checkRestoredState(context)
        } else {
            target = ContextStore(context)
        }
    }

    /**
     * Kind 23 makes a ThemedRadioView, which the view property returns.
     */
    constructor(context: Context, viewThemeProvider: ViewThemeFactory, initialTheme: Theme) : this(null as Any?, 23) {
        target = ThemedRadioView(context, viewThemeProvider, initialTheme)
    }

    /**
     * Fills in TWO_COLUMN_GRID and ends up building a kind 25 instance.
     */
    constructor(context: Context, displayInfo: DisplayInfo, themeProvider: ViewThemeFactory, theme: Theme) :
        this(context, displayInfo, GridLayoutType.TWO_COLUMN_GRID, themeProvider, theme)

    constructor(
        context: Context,
        displayInfo: DisplayInfo,
        multiplier: GridLayoutType,
        themeProvider: ViewThemeFactory,
        theme: Theme,
    ) : this(null as Any?, 25) {
        target = GridRadioView(context, displayInfo, themeProvider, theme)
    }

    /**
     * Builds the same GridRadioView as kind 25 but records kind 24.
     */
    constructor(
        context: Context,
        displayInfo: DisplayInfo,
        themeProvider: ViewThemeFactory,
        initialTheme: Theme,
        flags: Int,
    ) : this(null as Any?, 24) {
        target = GridRadioView(context, displayInfo, themeProvider, initialTheme)
    }

    /**
     * Kind 26 makes a DisplayRadioView from the display info alone.
     */
    constructor(context: Context, displayInfo: DisplayInfo) : this(null as Any?, 26) {
        target = DisplayRadioView(context, displayInfo)
    }

    /**
     * Chooses target by kind: 8 a concurrent map, 9 null, 13 a zzd, 18 a latch of count 1 for the
     * task callbacks, 20 an Ean13Writer for encode, 28 a sorted map for pollIfDue; any other kind,
     * such as 3, gets an empty ArrayDeque that release can offer entries into.
     */
    constructor(kind: Int) : this(null as Any?, kind) {
        target = when (kind) {
            8 -> ConcurrentHashMap<Any, Any>()
            9 -> null
            13 -> zzd()
            18 -> CountDownLatch(1)
            20 -> Ean13Writer(0)
            28 -> TreeMap<Any, Any>()
            else -> {
                ArrayDeque<Any?>(0)
            }
        }
    }

    constructor(field: Field, kind: Int) : this(field)

    /**
     * Kind 14 holds a reflected field and makes it accessible up front, so reflective access
     * through it is not blocked by Java visibility checks.
     */
    constructor(field: Field) : this(field as Any?, 14) {
        field.isAccessible = true
    }

    constructor(o: Any?) : this(18)

    constructor(group: MaterialButtonToggleGroup) : this(group as Any?, 10)

    /**
     * Kind 12 keeps no target and only configures the behavior; clamping to 0..1 leaves 0.1 and
     * 0.6 unchanged, so those fractions become the start and end alpha swipe distances.
     */
    constructor(behavior: SwipeDismissBehavior<*>) : this(null as Any?, 12) {
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f))
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f))
        behavior.setSwipeDirection(0)
    }

    constructor(analytics: AnalyticsEvent) : this(analytics as Any?, 27)

    /**
     * Only kind 3 reports ByteBuffer; every other kind reports InputStream.
     */
    override fun getStreamType(): Class<*> {
        return when (type) {
            3 -> ByteBuffer::class.java
            else -> InputStream::class.java
        }
    }

    /**
     * Takes exactly two arguments and passes them in order to the combiner in target; an array of
     * length 3 fails the require with IllegalArgumentException before target is read.
     */
    override fun apply(array: Any): Any? {
        val args = array as Array<*>
        require(args.size == 2) { "Array of size 2 expected but got ${args.size}" }

        val combiner = target as BiCombiner
        val x = args[0]
        val y = args[1]
        return (combiner as Combiner).combine(x, y)
    }

    /**
     * The marker file lives in the no-backup directory, so it is missing after a restore while the
     * preferences may have come back. Only the call that actually creates the file goes on to
     * check, so the clear happens at most once per install; an IOException is only logged.
     */
    fun checkRestoredState(context: Context) {
        val noBackupContext = ContextColors.getNoBackupFilesDir(context)
        val noBackupFile = File(noBackupContext, "com.google.android.gms.appid-no-backup")
        if (noBackupFile.exists()) {
            return
        }

        try {
            if (noBackupFile.createNewFile()) {
                // Reads under this instance's lock, the same lock clearPreferences holds, so the
                // emptiness check cannot interleave with a clear.
                val empty = synchronized(this) {
                    (target as SharedPreferences).all.isEmpty()
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    this.clearPreferences()
                }
            }
        } catch (e: IOException) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    /**
     * Returns at once; the task completes only when SignalCollectionTask, running on the given
     * executor, sets a result on source.
     */
    override fun collectSignals(context: Context, service: ExecutorService): Task<Any> {
        val source = TaskCompletionSource<Any>()
        service.execute(SignalCollectionTask(this, source, context))
        return source.getTask()
    }

    /**
     * Big-endian: bytes 0x12 then 0x34 give (0x12 shl 8) or 0x34 = 0x1234. Either read can throw
     * EndOfDataException.
     */
    override fun readUnsignedShort(): Int {
        return readByte().toInt() shl 8 or readByte().toInt()
    }

    /**
     * Returns 0..255 as a Short; end of stream (-1) becomes EndOfDataException rather than a
     * sentinel value.
     */
    override fun readByte(): Short {
        val input = target as InputStream
        val result = input.read()
        if (result == -1) {
            throw EndOfDataException()
        }
        return result.toShort()
    }

    /**
     * A UPC-A code is an EAN-13 code with a leading zero, so a '0' is prepended to the contents
     * before they go to the Ean13Writer in target; any other format is rejected with
     * IllegalArgumentException.
     */
    override fun encode(contents: String?, format: Int, width: Int, height: Int, hints: Map<*, *>?): BarcodeMatrix {
        require(format == 15) { "Can only encode UPC-A, but got " + StringUtils.formatName(format) }
        return (target as Ean13Writer).encode("0$contents", 8, width, height, hints)
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked: with offset 10, reads of 4
     * then 6 fill buffer from index 0. At end of stream it stops and returns the count so far, and
     * it throws only when nothing at all was read.
     */
    override fun readFully(offset: Int, buffer: ByteArray): Int {
        var x = 0
        var last = 0
        while (x < offset && run { last = (target as InputStream).read(buffer, x, offset - x); last } != -1) {
            x += last
        }
        if (x == 0 && last == -1) {
            throw EndOfDataException()
        }
        return x
    }

    /**
     * commit writes synchronously, so the file is already empty when this returns.
     */
    @Synchronized fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    /**
     * target must be an AssetManager; the registry argument is not used.
     */
    override fun createAssetLoader(registry: LoaderRegistry): Loader {
        return AssetLoader((target as AssetManager), this)
    }

    /**
     * Each call makes a new k_2 for the given manager and path.
     */
    override fun createAssetFetcher(manager: AssetManager, path: String): k_2 {
        return k_2(manager, path, 0)
    }

    /**
     * target must be a parameterized type such as EnumSet<Color>, whose first type argument must
     * be a plain Class; a wildcard or type-variable argument throws s_2. The result is an empty
     * set of that enum.
     */
    override fun createEnumSet(): Any {
        val type = target
        if (type !is ParameterizedType) {
            throw s_2("Invalid EnumSet type: " + (target as Type).toString())
        }

        val elementType = type.getActualTypeArguments()[0]
        if (elementType !is Class<*>) {
            throw s_2("Invalid EnumSet type: " + (target as Type).toString())
        }

        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * All three task callbacks count the latch down, so a waiter is released whether the task
     * succeeds, fails or is cancelled.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * InputStream.skip may return 0 before end of stream, so a single read then probes: -1 stops
     * the loop, otherwise that byte counts as skipped. Asking for 100 with 40 bytes left returns
     * 40, and a negative count returns 0.
     */
    override fun skip(byteCount: Long): Long {
        if (byteCount < 0L) {
            return 0L
        }
        var remaining = byteCount
        while (remaining > 0L) {
            var skipped = (target as InputStream).skip(remaining)
            if (skipped <= 0L) {
                if ((target as InputStream).read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return byteCount - remaining
    }

    override fun wrapBuffer(arg: ByteArray): Any {
        return ByteBuffer.wrap(arg)
    }

    /**
     * target must be a u3_2; its seven fields are cast in order to the repository's constructor
     * parameters.
     */
    override fun buildConfig(): Any {
        val state = target as u3_2
        return RatingRepository(state.a as Binding,
                                state.b as Binding,
                                state.c as Binding,
                                state.d as Binding,
                                state.e as CreateShareInput,
                                state.f as PlaylistPlayerArgs,
                                state.g as Settings)
    }

    /**
     * str is the operation key, such as $set or $add, and content is its value; when the distinct
     * id or device id is null, those keys are left out of the payload.
     */
    fun buildEventPayload(content: Any, str: String): JSONObject {
        val payload = JSONObject()
        val distinctId = this.getDistinctId()
        val mixpanel = target as AnalyticsEvent
        val deviceId = mixpanel.deviceId()
        payload.put(str, content)
        payload.put("\$token", mixpanel.token)
        payload.put("\$time", System.currentTimeMillis())
        payload.put("\$had_persisted_distinct_id", mixpanel.identity.hadPersistedDistinctId())
        deviceId?.let { payload.put("\$device_id", it) }
        if (distinctId != null) {
            payload.put("\$distinct_id", distinctId)
            payload.put("\$user_id", distinctId)
        }

        val metadata = mixpanel.metadata.snapshot(false)
        payload.put("\$mp_metadata", metadata)
        // Only in debuggable builds, and only when the first key of content lacks the $ae_ prefix,
        // a flag is recorded for the token on the identity while holding its lock.
        val debugFlag = mixpanel.context.getApplicationInfo().flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (debugFlag != 0 && content is JSONObject) {
            val hasStandardField = content.keys().hasNext() && !content.keys().next().startsWith("\$ae_")
            if (hasStandardField) {
                val identity = mixpanel.identity
                val token = mixpanel.token
                synchronized(identity) {
                    identity.markFlag(token, "mpHasDebugUsedPeople")
                }
            }
        }
        return payload
    }

    /**
     * Loads the identity lazily on first use, under the identity's lock, so concurrent callers
     * trigger only one load.
     */
    fun getDistinctId(): String? {
        val identity = (target as AnalyticsEvent).identity
        synchronized(identity) {
            if (!identity.loaded) {
                identity.load()
            }
            return identity.distinctId
        }
    }

    /**
     * Updates the identity under its lock, then posts a message with what 4, carrying the id and
     * token, to the dispatcher's worker.
     */
    fun identify(distinctId: String?) {
        synchronized((target as AnalyticsEvent).identity) {
            (target as AnalyticsEvent).identity.setDistinctId(distinctId)
        }

        val analytics = target as AnalyticsEvent
        val record = NamedRecord(distinctId, analytics.token)
        val dispatcher = analytics.dispatcher
        val message = Message.obtain()
        message.what = 4
        message.obj = record
        dispatcher.worker.send(message)
    }

    /**
     * Does nothing when tracking is disabled; otherwise incrementProperty("score", 2.0) sends
     * {"score": 2.0} as the $add value.
     */
    fun incrementProperty(property: String, amount: Double) {
        if ((target as AnalyticsEvent).isTrackingDisabled()) {
            return
        }
        val props = HashMap<String, Double>()
        props[property] = amount
        if ((target as AnalyticsEvent).isTrackingDisabled()) {
            return
        }
        try {
            val jsonProps = JSONObject(props)
            val message = buildEventPayload(jsonProps as Any, "\$add")
            AnalyticsEvent.enqueuePeople(target as AnalyticsEvent, message)
        } catch (exception: JSONException) {
            Diagnostics.warn("MixpanelAPI.API", "Exception incrementing properties", exception)
        }
    }

    fun setProperty(obj: Any?, str: String) {
        if ((target as AnalyticsEvent).isTrackingDisabled()) {
            return
        }
        try {
            setPeopleProperties(JSONObject().put(str, obj))
        } catch (e: JSONException) {
            Diagnostics.warn("MixpanelAPI.API", "set", e)
        }
    }

    /**
     * Starts from a copy of the base properties and overlays values, so a key found in both takes
     * the caller's value.
     */
    fun setPeopleProperties(values: JSONObject) {
        if ((target as AnalyticsEvent).isTrackingDisabled()) {
            return
        }
        try {
            val properties = JSONObject((target as AnalyticsEvent).baseProperties)
            for (key in values.keys()) {
                properties.put(key, values.get(key))
            }
            val message = buildEventPayload(properties, "\$set")
            AnalyticsEvent.enqueuePeople(target as AnalyticsEvent, message)
        } catch (e: JSONException) {
            Diagnostics.warn("MixpanelAPI.API", "Exception setting people properties", e)
        }
    }

    /**
     * Clears key and value before returning the entry to the queue in target, so pooled entries
     * keep no references; the lock matters because the default target, ArrayDeque, is not
     * thread-safe.
     */
    @Synchronized fun release(entry: PooledEntry) {
        entry.key = null
        entry.value = null
        @Suppress("UNCHECKED_CAST")
        (target as Queue<PooledEntry>).offer(entry)
    }

    /**
     * Removes and returns the earliest entry only if its time is at or before the time of key:
     * with entries at 5 and 9, a key with time 7 returns the list at 5 and keeps 9, while time 4
     * returns null.
     */
    @Synchronized fun pollIfDue(key: ScheduledKey): List<*>? {
        @Suppress("UNCHECKED_CAST")
        val map = target as SortedMap<ScheduledKey, List<*>>
        if (!map.isEmpty()) {
            val first = map.firstKey()
            val dueTime = key.time
            val firstTime = first.time
            if (firstTime < dueTime || firstTime == dueTime) {
                return map.remove(first)
            }
        }
        return null
    }

    companion object {

        /**
         * Expects data:image…;base64,payload. Checks run in order: the prefix, then a comma, then
         * ;base64 just before the first comma, and any failure throws IllegalArgumentException.
         * Only the text after that comma is decoded.
         */
        @JvmStatic
        fun decodeDataUrl(url: String): ByteArrayInputStream {
            require(url.startsWith("data:image")) { "Not a valid image data URL." }

            val commaPos = url.indexOf(',').also {
                require(it != -1) { "Missing comma in data URL." }
            }

            url.substring(0, commaPos).also {
                require(it.endsWith(";base64")) { "Not a base64 image data URL." }
            }

            val decodedBytes = Base64.decode(url.substring(commaPos + 1), Base64.DEFAULT)
            return decodedBytes.inputStream()
        }
    }
}
