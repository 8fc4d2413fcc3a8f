/*
 * Packs many unrelated helpers into TypedHolder, whose two untyped slots, primary and secondary,
 * hold whatever the chosen constructor puts there, tagged by kind. Each method casts the slots to
 * the types its feature needs, so it expects a holder built by the matching constructor and fails
 * with ClassCastException on any other. The JSON write methods need the JsonWriter from the Writer
 * constructor, searchForTimestamp needs the converter and ByteReader of kind 5, and
 * releaseKeyedLock needs the map and pool of tag 10. The JSON methods return this so calls chain,
 * and name must come before each value inside beginObject and endObject.
 */
package app.items2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Handler
import app.home.TimedEvent
import app.sqlite.SqliteDatabase
import bitmaps.BitmapRecycler
import buffers.ByteSequence
import buffers.DataBuffer
import buffers.Segments
import callbacks.CallbackWrapper
import checks.Preconditions
import com.google.gson.JsonIOException
import construction.InstanceFactory
import decoding.DecodeListener
import decoding.MarkableInputStream
import diskcache.KeyedLock
import enhancement.FunctionSignatureBuilder
import enhancement.FunctionTypeInfo
import extractor.PeekableInput
import extractor.SearchResult
import extractor.TimestampSearcher
import fonts.FontResult
import fonts.TypefaceRunnable
import handlers.InviteHandler
import imageutil.ExceptionCapturingStream
import imageutil.ValueSupplier
import invites.InviteInfo
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryStackTraceFactory
import io.sentry.a2_2
import io.sentry.internal.debugmeta.IDebugMetaLoader
import io.sentry.protocol.SentryStackTrace
import io.sentry.protocol.SentryThread
import io.sentry.vendor.gson.stream.JsonWriter
import json.JsonEscapes
import media.ByteReader
import media.MediaUtil
import media.TimestampConverter
import mpeg.StartCodes
import pools.ObjectPool
import programstream.ScrReader
import purchases.ConfirmPurchaseCallback
import selection.NameOptions
import signatures.SignatureFormat
import tasks.ResultRunnable
import text.Strings
import validation.Validate
import video.ValueWrapper
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Writer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Properties
import kotlin.math.min

/**
 * Holds two values whose meaning depends on [kind].
 */
class TypedHolder(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : TimestampSearcher, DecodeListener, ValueSupplier, InstanceFactory, a2_2, IDebugMetaLoader {

    companion object {

        // Creates the holder for a set of JSON-quoted names.
        @JvmStatic
        fun quoteStrings(vararg strings: String): TypedHolder {
            try {
                val results = arrayOfNulls<ByteSequence>(strings.size)
                val out = DataBuffer()
                // One buffer serves every string; the reads at the end consume all bytes of the
                // current string, so the next iteration starts empty.
                for (i in strings.indices) {
                    val s = strings[i]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    out.writeByte(34)
                    val length = s.length
                    var last = 0
                    // Copies unchanged runs in bulk: last marks the first character not yet
                    // written, and the run from last to index is flushed only when a character
                    // needs replacing.
                    for (index in 0 until length) {
                        val c = s[index]
                        val replacement: String
                        if (c < '\u0080') {
                            // An ASCII character is replaced only where the table has a non-null
                            // entry; otherwise it stays in the pending run.
                            replacement = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            // Any non-ASCII character other than U+2028 and U+2029 is left as it
                            // is.
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Flushes the run before the replaced character, so the output keeps the
                        // input order.
                        if (last < index) {
                            out.writeUtf8Range(last, index, s)
                        }
                        out.writeUtf8(replacement)
                        last = index + 1
                    }
                    // Writes the tail after the last replacement, or the whole string when nothing
                    // needed escaping.
                    if (last < length) {
                        out.writeUtf8Range(last, length, s)
                    }
                    out.writeByte(34)
                    // Drop the opening quote.
                    out.readByte()
                    // Holds the escaped text plus the closing quote.
                    results[i] = out.readByteString(out.size)
                }
                // A copy of the vararg array, so later changes to the caller's array do not reach
                // the holder.
                val names = strings.clone()
                val segmentSize = Segments.size
                return TypedHolder(
                    7,
                    names,
                    NameOptions.of(results),
                )
            } catch (e: IOException) {
                // The buffer writes declare IOException; it surfaces as an AssertionError, so
                // callers have no checked exception to handle.
                throw AssertionError(e)
            }
        }

        /**
         * Opens or creates generatefid.lock in the app's files directory and blocks until this
         * process holds its lock, returning a kind 15 holder whose releaseAndClose undoes both
         * steps. On an IOException, Error or OverlappingFileLockException it cleans up and returns
         * null; other exceptions propagate.
         */
        @JvmStatic
        fun createFileLock(context: Context): TypedHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                channel = RandomAccessFile(
                    File(context.filesDir, "generatefid.lock"), "rw",
                ).channel
                // FileChannel.lock waits until no other process holds the file;
                // OverlappingFileLockException arises when this JVM already holds an overlapping
                // lock.
                lock = channel.lock()
                return TypedHolder(
                    15,
                    channel,
                    lock,
                )
            } catch (e: Throwable) {
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                io.sentry.android.core.c_2.d(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e,
                )
            }

            // Reached only after a handled failure, since success returns above; each step
            // tolerates a null left by an earlier failing step, so lock stays null when lock()
            // threw.
            try {
                if (lock != null) {
                    lock.release()
                }
            } catch (e: IOException) {
                /* ignore */
            }

            // Runs after the release attempt; a failure to release does not stop the close.
            try {
                if (channel != null) {
                    channel.close()
                }
            } catch (e: IOException) {
                /* ignore */
            }
            return null
        }
    }

    /**
     * Same as the primary constructor, with the arguments in reverse order.
     */
    constructor(
        secondary: Any?,
        primary: Any?,
        kind: Int,
    ) : this(
        kind,
        primary,
        secondary,
    )

    /**
     * Kind 8: keeps the Context in primary. The InviteHandler is built in the body because it
     * takes this holder, which cannot be passed while delegating.
     */
    constructor(
        context: Context,
        invite: InviteInfo,
    ) : this(
        8,
        context,
        null,
    ) {
        secondary = InviteHandler(
            this,
            invite,
        )
    }

    /**
     * Like the two-argument invite form, but the InviteHandler also receives the purchase
     * observer.
     */
    constructor(
        context: Context,
        observer: ConfirmPurchaseCallback,
        invite: InviteInfo,
    ) : this(
        8,
        context,
        null,
    ) {
        secondary = InviteHandler(
            this,
            observer,
            invite,
        )
    }

    /**
     * Kind 0: a title in primary and its items in secondary.
     */
    constructor(
        title: String,
        items: ArrayList<*>,
    ) : this(
        0,
        title,
        items,
    )

    /**
     * Kind 18: wraps the Writer in a JsonWriter for the write methods and keeps a ValueWrapper
     * built from linefeed for serializeTo.
     */
    constructor(
        out: Writer,
        linefeed: Int,
    ) : this(
        18,
        JsonWriter(out),
        ValueWrapper(linefeed, 1),
    )

    /**
     * Uses the class loader that loaded TypedHolder.
     */
    constructor(logger: ILogger) : this(
        logger,
        TypedHolder::class.java.classLoader,
    )

    /**
     * Kind 20, for loadDebugMeta: the logger goes in primary and the class loader in secondary,
     * falling back to the system class loader when null is passed.
     */
    constructor(
        logger: ILogger,
        classLoader: ClassLoader?,
    ) : this(
        20,
        logger,
        classLoader ?: ClassLoader.getSystemClassLoader(),
    )

    /**
     * Kind 6: pairs the database with an empty set that compares members by identity, so two equal
     * but distinct objects are both kept.
     */
    constructor(
        database: SqliteDatabase,
    ) : this(
        6,
        database,
        Collections.newSetFromMap(IdentityHashMap<Any, Boolean>()),
    )

    /**
     * Kind 19, for getCurrentThreads: the frame factory goes in primary and the options in
     * secondary.
     */
    constructor(
        monthsOfWeek: SentryStackTraceFactory,
        secondDuration: SentryOptions,
    ) : this(
        19,
        monthsOfWeek,
        secondDuration,
    ) {
        Validate.requireNonNull(
            secondDuration,
            "The SentryOptions is required",
        )
    }

    constructor(
        maxSize: TimestampConverter,
        maxItemCount: Int,
    ) : this(
        maxSize,
    )

    /**
     * Kind 5, for searchForTimestamp: the converter goes in primary and a new ByteReader, which
     * each search refills, in secondary.
     */
    constructor(
        maxSize: TimestampConverter,
    ) : this(
        5,
        maxSize,
        ByteReader(),
    )

    /**
     * Fills both slots by tag. Tag 10 gets the map and ObjectPool that releaseKeyedLock uses, 13
     * leaves both null, 14 gets two new Rects, and any other tag gets the map and list that
     * putAndRemove uses.
     */
    constructor(
        tag: Int,
    ) : this(
        tag,
        null,
        null,
    ) {
        when (tag) {
            10 -> {
                primary = HashMap<Any?, Any?>()
                secondary = ObjectPool(5, 0)
            }
            13 -> {}
            14 -> {
                primary = Rect()
                secondary = Rect()
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Kind 21, for defineMethod: the class name goes in primary and signatureBuilder in secondary.
     */
    constructor(
        signatureBuilder: androidx.lifecycle.n0_2,
        className: String,
    ) : this(
        21,
        className,
        signatureBuilder,
    )

    /* TimestampSearcher */
    @Throws(IOException::class)
    override fun searchForTimestamp(
        extractorInput: PeekableInput,
        presentationTs: Long,
    ): SearchResult {
        // Peeks up to 20,000 bytes from the current position and scans them pack by pack. A
        // timestamp above the target ends the search, one within 100,000 at or below the target
        // counts as a hit, and lower ones are remembered as the best earlier position.
        val startPosition = extractorInput.getPosition()

        // Caps the window at what is left of the input; for example, length 15,000 at position
        // 5,000 gives 10,000 bytes.
        val bytesSearched = min(20_000L, extractorInput.getLength() - startPosition).toInt()
        (secondary as ByteReader).reset(bytesSearched)
        extractorInput.peekFully(0, (secondary as ByteReader).data, bytesSearched)
        val packetBuffer = secondary as ByteReader

        // The position just past the last pack scanned, reported with the -2 result.
        var timestampSearchBytes = -1

        var nextStartCodePosition = -1
        // This value means that no timestamp has been seen yet; the checks below compare against
        // it.
        var lastFoundTimestampUs = -9223372036854775807L
        while (packetBuffer.bytesLeft() >= 4) {
            // Advances one byte at a time until the four bytes at the position read as 442.
            if (StartCodes.peekInt(packetBuffer.position, packetBuffer.data) != 442) {
                // We're still searching for a start code.
                packetBuffer.skipBytes(1)
                continue
            }

            // We've found a start code which is likely to precede a packet header.
            packetBuffer.skipBytes(4) // Move past the start code.

            val scrValue = ScrReader.readScrValueFromPack(packetBuffer)
            // A pack whose SCR value cannot be read yields the marker and is skipped without
            // changing the search state.
            if (scrValue != -9223372036854775807L) {
                val timeUs = (primary as TimestampConverter).adjustTsTimestamp(scrValue)
                // Past the target: with no earlier timestamp the whole window lies after it;
                // otherwise the position recorded with the previous timestamp is returned.
                if (timeUs > presentationTs) {
                    return if (lastFoundTimestampUs == -9223372036854775807L) {
                        // No earlier timestamp has been found yet.
                        SearchResult(
                            -1,
                            timeUs,
                            startPosition,
                        )
                    } else {
                        // The target lies between the previous timestamp and this one.
                        SearchResult(
                            0,
                            -9223372036854775807L,
                            startPosition + nextStartCodePosition,
                        )
                    }
                }
                // For example, with target 1,000,000 and timeUs 950,000, the sum 1,050,000 exceeds
                // the target, so this pack is returned as the match.
                if (timeUs + 100_000L > presentationTs) {
                    // Close enough to the target timestamp.
                    return SearchResult(
                        0,
                        -9223372036854775807L,
                        startPosition + packetBuffer.position,
                    )
                }
                // Remembered so that a later overshoot can return to this pack.
                nextStartCodePosition = packetBuffer.position
                lastFoundTimestampUs = timeUs
            }
            // Despite its name, this holds the buffer limit; moving the position there leaves no
            // bytes, which ends the outer loop, so every truncated pack stops the scan.
            val startOfPacket = packetBuffer.limit // Store the limit.
            run skipPack@{
                if (packetBuffer.bytesLeft() < 10) {
                    packetBuffer.setPosition(startOfPacket) // Skip to the limit.
                    return@skipPack
                }
                // Skips to the byte whose low three bits give how many extra bytes follow, from 0
                // to 7.
                packetBuffer.skipBytes(9)
                val packetHeaderLengthData = packetBuffer.readUnsignedByte()
                val packetContentsLength = packetHeaderLengthData and 0x7
                if (packetBuffer.bytesLeft() < packetContentsLength) {
                    packetBuffer.setPosition(startOfPacket) // Skip to the limit.
                    return@skipPack
                }
                packetBuffer.skipBytes(packetContentsLength)
                // Skip any other data in the packet, such as 0xFF padding bytes.

                // Check if the following data is a system header and skip it.
                if (packetBuffer.bytesLeft() < 4) {
                    packetBuffer.setPosition(startOfPacket) // Skip to the limit.
                    return@skipPack
                }
                val headerStartCode = StartCodes.peekInt(packetBuffer.position, packetBuffer.data)
                // The value 443 marks an optional block whose two-byte length says how much to
                // skip.
                if (headerStartCode == 443) {
                    packetBuffer.skipBytes(4) // Move past the start code.
                    val systemLength = packetBuffer.readUnsignedShort()
                    if (packetBuffer.bytesLeft() < systemLength) {
                        packetBuffer.setPosition(startOfPacket) // Skip to the limit.
                        return@skipPack
                    }
                    packetBuffer.skipBytes(systemLength)
                }

                // Check if the following data is a PES packet and skip it.
                while (packetBuffer.bytesLeft() >= 4) {
                    val pesStartCode = StartCodes.peekInt(packetBuffer.position, packetBuffer.data)
                    if (pesStartCode == 442 || pesStartCode == 441) {
                        // The new stream packet is starting, we should stop reading the current one.
                        break
                    }
                    if (pesStartCode ushr 8 != 1) {
                        // There aren't any more elementary stream packets, we've reached the end of the
                        // packet.
                        break
                    }
                    packetBuffer.skipBytes(4) // Move past the start code.
                    if (packetBuffer.bytesLeft() < 2) {
                        packetBuffer.setPosition(startOfPacket) // Skip to the limit.
                        break
                    }
                    val pesSegmentLength = packetBuffer.readUnsignedShort()
                    // Clamps to the limit, so a length running past the window ends the scan
                    // instead of overrunning it.
                    packetBuffer.setPosition(min(packetBuffer.limit, packetBuffer.position + pesSegmentLength))
                }
            }
            timestampSearchBytes = packetBuffer.position
        }
        // Every timestamp found was below the target by at least 100,000, so the last one is
        // returned with the position after the last pack scanned.
        if (lastFoundTimestampUs != -9223372036854775807L) {
            return SearchResult(
                -2,
                lastFoundTimestampUs,
                startPosition + timestampSearchBytes,
            )
        }
        return SearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /* DecodeListener */
    override fun resetBufferPosition() {
        // Sets the mark limit to the current buffer length while holding the stream's monitor.
        val buffer = primary as MarkableInputStream
        synchronized(buffer) { buffer.markLimit = buffer.buf.size }
    }

    /* DecodeListener */
    override fun deliverBitmap(bitmap: Bitmap?, bitmapPool: BitmapRecycler) {
        // Does nothing unless the stream captured an exception; in that case the decoded bitmap,
        // if any, goes back to the pool before the exception is rethrown.
        val exception = (secondary as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                bitmapPool.recycle(bitmap)
            }

            throw exception
        }
    }

    /* TimestampSearcher */
    override fun writeHeaderBytes() {
        // Points the reader at the shared empty array, dropping the bytes of the last search.
        val packetBuffer = secondary as ByteReader
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        packetBuffer.resetData(empty.size, empty)
    }

    /* IDebugMetaLoader */
    override fun loadDebugMeta(): List<Properties>? {
        // Loads every sentry-debug-meta.properties resource the class loader finds, in enumeration
        // order, and returns null rather than an empty list when none loaded.
        val debugMetaPropertiesList: MutableList<Properties> =
            ArrayList()

        try {
            val debugMetaPropertiesUrls = (
                    secondary as ClassLoader
                    ).getResources("sentry-debug-meta.properties")

            while (debugMetaPropertiesUrls.hasMoreElements()) {
                val debugMetaPropertiesUrl = debugMetaPropertiesUrls.nextElement()

                // A RuntimeException while parsing, such as a malformed escape, skips only that
                // file; an IOException from opening or reading escapes to the outer catch and ends
                // the enumeration, keeping files already loaded.
                try {
                    debugMetaPropertiesUrl.openStream().use { inputStream ->
                        val props =
                            Properties()
                        props.load(inputStream)
                        debugMetaPropertiesList.add(props)
                        (primary as ILogger).log(
                            SentryLevel.INFO,
                            "Debug Meta Data Properties loaded from %s",
                            debugMetaPropertiesUrl,
                        )
                    }
                } catch (e: RuntimeException) {
                    (primary as ILogger).log(
                        SentryLevel.ERROR,
                        e,
                        "%s file is malformed.",
                        debugMetaPropertiesUrl,
                    )
                }
            }
        } catch (e: IOException) {
            (primary as ILogger).log(
                SentryLevel.ERROR,
                e,
                "Failed to load %s",
                "sentry-debug-meta.properties",
            )
        }

        if (debugMetaPropertiesList.isEmpty()) {
            (primary as ILogger).log(
                SentryLevel.INFO,
                "No %s file was found.",
                "sentry-debug-meta.properties",
            )
            return null
        }

        return debugMetaPropertiesList
    }

    /**
     * Writes any pending name and separator, pushes scope 3 (which endObject closes together with
     * 5), and writes the opening brace. A full stack doubles first, for example from 32 entries to
     * 64.
     */
    @Throws(IOException::class)
    fun beginObject(): TypedHolder {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val size = writer.stackSize
        val stack = writer.stack
        if (size == stack.size) {
            writer.stack = Arrays.copyOf(stack, size * 2)
        }
        writer.stack[writer.stackSize++] = 3
        writer.out.write(123)
        return this
    }

    /* ValueSupplier */
    override fun get(): Any? {
        // Expects a kind 8 holder, whose primary is a Context; the nullable cast lets a missing
        // service come back as null.
        return (primary as Context).getSystemService(
            Context.CONNECTIVITY_SERVICE,
        ) as ConnectivityManager?
    }

    /**
     * Stores key in the map under key2, then removes key2 from the list; expects the map and list
     * of the Int-tag constructor's default branch.
     */
    fun putAndRemove(key: Any, key2: String) {
        (primary as MutableMap<String, Any>)[key2] = key
        (secondary as MutableList<*>).remove(key2)
    }

    /**
     * Closes the scope opened by beginObject, passing 3, 5 and the closing brace to the writer.
     */
    @Throws(IOException::class)
    fun endObject(): TypedHolder = apply {
        (primary as JsonWriter).close(
            3,
            5,
            '}',
        )
    }

    fun defineMethod(
        block: FunctionSignatureBuilder.() -> Unit,
        name: String,
    ) {
        val functions = (secondary as androidx.lifecycle.n0_2).a
        val builder = FunctionSignatureBuilder(
            this,
            name,
        )
        block(builder)
        val className = primary as String
        val parameters = builder.parameters
        val parameterTypes = parameters.map { it.first }
        val returnType = builder.returnType.first
        val functionName = builder.functionName
        val signature = SignatureFormat.signature(
            className,
            StringBuilder()
                .append(functionName)
                .append('(')
                .append(parameterTypes.joinToString(separator = "") { if (it.length > 1) "L$it;" else it })
                .append(')')
                .append(if (returnType.length > 1) Strings.concat("L", returnType, ';') else returnType)
                .toString(),
        )
        // The second halves of the return and parameter pairs are what get stored under the
        // signature.
        val returnInfo = builder.returnType.second
        functions[signature] = FunctionTypeInfo(
            returnInfo,
            parameters.map { it.second })
    }

    fun getCurrentThreads(
        threads: MutableMap<Thread, Array<StackTraceElement>>,
        ignoreCurrentThread: Boolean,
        mechanismThreadIds: ArrayList<Long>?,
    ): ArrayList<SentryThread>? {
        // Returns null for an empty map. Otherwise it adds the calling thread to the caller's map
        // if absent, so the caller is always reported, and builds one SentryThread per entry.
        val currentThread = Thread.currentThread()
        val result: ArrayList<SentryThread>?
        if (!threads.isEmpty()) {
            result = ArrayList()
            if (!threads.containsKey(currentThread)) {
                threads[currentThread] = currentThread.stackTrace
            }
            for (entry in threads.entries) {
                val thread = entry.key
                // A thread counts as crashed if it is the caller and ignoreCurrentThread is false,
                // or if its id is in mechanismThreadIds; for example, with false and [7], both the
                // caller and thread 7 are marked.
                val crashed = thread === currentThread && !ignoreCurrentThread ||
                        mechanismThreadIds != null && mechanismThreadIds.contains(thread.id)
                val stackTraceElements = entry.value
                val sentryThread = SentryThread()
                sentryThread.setName(thread.name)
                sentryThread.setPriority(thread.priority)
                sentryThread.setId(thread.id)
                sentryThread.setDaemon(thread.isDaemon)
                sentryThread.setState(thread.state.name)
                sentryThread.setCrashed(crashed)
                val frames = (primary as SentryStackTraceFactory).getStackFrames(stackTraceElements, false)
                // Frames are attached only when the options ask for stack traces and the factory
                // returned some, and they are marked as a snapshot.
                if ((secondary as SentryOptions).isAttachStacktrace && frames != null && !frames.isEmpty()) {
                    val stackTrace = SentryStackTrace(frames)
                    stackTrace.setSnapshot(true)
                    sentryThread.setStacktrace(stackTrace)
                }
                result.add(sentryThread)
            }
        } else {
            result = null
        }
        return result
    }

    /**
     * Only stores the name; it reaches the output when the next value call runs writeDeferredName.
     * A second name before a value, or a name on a closed writer, throws.
     */
    fun name(name: String?): TypedHolder {
        val writer = primary as JsonWriter
        if (name == null) {
            throw NullPointerException("name == null")
        }
        if (writer.deferredName != null) {
            throw IllegalStateException()
        }
        if (writer.stackSize == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        writer.deferredName = name
        return this
    }

    /* InstanceFactory */
    override fun throwUnserializable(): Nothing {
        // Uses the primary string, which may be null, as the message.
        throw JsonIOException(primary as String?)
    }

    /**
     * Posts to the handler instead of calling back directly, so the callback runs on that
     * handler's thread; a result of 0 delivers the typeface, and any other result is passed on as
     * it is.
     */
    fun dispatchToHandler(message: FontResult) {
        val result = message.result
        if (result == 0) {
            val callback = primary as CallbackWrapper?
            (secondary as Handler).post(
                TypefaceRunnable(
                    this,
                    callback,
                    message.typeface,
                    0,
                ),
            )
        } else {
            val callback = primary as CallbackWrapper?
            (secondary as Handler).post(
                ResultRunnable(
                    this,
                    callback,
                    result,
                    5,
                ),
            )
        }
    }

    /**
     * Under this holder's monitor, decrements the lock's count of interested threads; on reaching
     * 0 it removes the entry and returns it to the pool. The underlying lock is unlocked only
     * after the synchronized block. For example, a count of 2 drops to 1 and the entry stays,
     * while 1 drops to 0 and the entry is recycled.
     */
    fun releaseKeyedLock(safeKey: String) {
        val lock: KeyedLock
        synchronized(this) {
            val map = (
                    primary as
                            MutableMap<String, Any?>
                    )
            val found = map[safeKey]
            Preconditions.checkNotNull(found)
            lock = found as KeyedLock
            val interestedThreads = lock.interestedThreads
            // A count below 1 means the key is not held, so the release is refused.
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " +
                            lock.interestedThreads,
                )
            }
            lock.interestedThreads = interestedThreads - 1
            if (lock.interestedThreads == 0) {
                val removed =
                    (
                            primary as
                                    MutableMap<String, Any?>
                            ).remove(safeKey) as KeyedLock
                // Refuses to pool a lock when the map held a different one under the same key.
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                                ", but actually removed: " + removed + ", safeKey: " + safeKey,
                    )
                }
                (
                        secondary as ObjectPool
                        ).releaseToPool(
                    removed,
                )
            }
        }
        lock.lock.unlock()
    }

    /**
     * Undoes createFileLock by releasing the lock and then closing the channel; an IOException is
     * not rethrown.
     */
    fun releaseAndClose() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            io.sentry.android.core.c_2.d(
                "CrossProcessLock",
                "encountered error while releasing, ignoring",
                e,
            )
        }
    }

    /**
     * Rejects NaN and infinities with IllegalArgumentException unless the writer is lenient, and
     * writes the value in Double.toString form, so 1.0 is written as 1.0.
     */
    @Throws(IOException::class)
    fun writeDouble(value: Double): TypedHolder {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        require(
            writer.lenient || (!value.isNaN() && !value.isInfinite()),
        ) { "Numeric values must be finite, but was $value" }
        writer.beforeValue()
        writer.out.append(value.toString())
        return this
    }

    /**
     * Writes the decimal form; a Long needs no finiteness check.
     */
    @Throws(IOException::class)
    fun writeLong(value: Long): TypedHolder {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(value.toString())
        return this
    }

    /**
     * A null writes JSON null through nullValue; otherwise this behaves like writeBoolean.
     */
    @Throws(IOException::class)
    fun writeNullableBoolean(value: Boolean?): TypedHolder {
        val writer = primary as JsonWriter
        if (value == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            writer.beforeValue()
            writer.out.write(if (value) "true" else "false")
        }
        return this
    }

    /**
     * Only kind 17 holders get custom text, the name of the event's type; a null event or type
     * falls back to the default.
     */
    override fun toString(): String = when (kind) {
        17 -> (primary as TimedEvent?)?.type?.name ?: super.toString()

        else -> super.toString()
    }

    /**
     * Checks the string form rather than the number, so any Number whose toString gives NaN,
     * Infinity or -Infinity is rejected unless the writer is lenient; Double.NaN is one example.
     */
    @Throws(IOException::class)
    fun writeNumber(value: Number?): TypedHolder {
        val writer = primary as JsonWriter
        if (value == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            val string = value.toString()
            require(
                writer.lenient || (string != "-Infinity" && string != "Infinity" && string != "NaN"),
            ) { "Numeric values must be finite, but was $value" }
            writer.beforeValue()
            writer.out.append(string)
        }
        return this
    }

    /**
     * A null becomes JSON null; any other string goes to the writer's string method after the
     * pending name and separator.
     */
    @Throws(IOException::class)
    fun writeString(value: String?): TypedHolder {
        val writer = primary as JsonWriter
        if (value == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            writer.beforeValue()
            writer.string(value)
        }
        return this
    }

    @Throws(IOException::class)
    fun writeBoolean(value: Boolean): TypedHolder {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer
            .out
            .write(
                if (value) "true" else "false",
            )
        return this
    }

    /**
     * Expects a kind 18 holder and hands this holder and both loggers to the ValueWrapper built
     * from linefeed.
     */
    @Throws(IOException::class)
    fun serializeTo(sentryLogger: ILogger, logger: Any?) {
        (secondary as ValueWrapper).serialize(
            this,
            sentryLogger,
            logger,
        )
    }
}
