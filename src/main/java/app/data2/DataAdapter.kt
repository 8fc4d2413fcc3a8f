/*
 * Groups several adapter roles in one class. The `kind` field matters only in createModelLoader.
 * The companion adds static helpers for binding SQLite arguments, opening a GET connection and
 * writing a JSON string literal. Most overrides ignore kind: they cast the incoming data to
 * InputStream or ByteBuffer and pass it to stream, file, extractor or retriever APIs, so data of
 * any other type fails with ClassCastException. The WorkSpec migration runs a raw SQL update
 * before a ContentValues update, and encodeToFile turns IO failures into a false result instead of
 * throwing.
 */
package app.data2

import android.content.ContentValues
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import app.buffers.Matrix
import app.engine.LoadCallback
import app.errors.ErrorListener
import app.http.HttpFetcher
import app.io.JsonSink
import app.json.JsonEscapes
import app.lifecycle.CallbackRegistry
import app.lifecycle.FetchCallback
import app.load.CacheStrategy
import app.load.Key
import app.load.Options
import app.media.ByteBufferMediaSource
import app.media.MediaInitializer
import app.migration.DataFetcher
import app.model.DataFetcherProvider
import app.model.FileModel
import app.model.ModelLoader
import app.model.ModelLoaderRegistry
import app.model.StreamDecoder
import app.model.UriLoader
import app.source.SourceProvider
import app.sqlite.DatabaseHelperWrapper
import app.sqlite.SqliteProgramWrapper
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer

/**
 * kind is public and mutable, and only createModelLoader reads it. Because the (kind, marker)
 * constructor maps 25 to 0, the Uri branch is reached only through the primary constructor or a
 * later assignment.
 */
class DataAdapter(
    @JvmField var kind: Int
) : DataFetcher, SourceProvider, ErrorListener, CacheStrategy, StreamDecoder, DataFetcherProvider, MediaInitializer, CallbackRegistry {

    companion object {
        /**
         * Binds each element to the 1-based parameter index + 1. A null array binds nothing. An
         * unsupported type throws IllegalArgumentException after the earlier arguments have
         * already been bound.
         */
        @JvmStatic
        fun bindArguments(wrapper: SqliteProgramWrapper, args: Array<out Any?>?) {
            if (args == null) return
            for (index in args.indices) {
                val arg = args[index]
                when (arg) {
                    // Example: args = [null, 7, true, "x"] binds NULL at 1, 7L at 2, 1L at 3 and
                    // "x" at 4. Float is widened to double, every integral type becomes a long,
                    // and Boolean becomes 1 or 0.
                    null -> wrapper.bindNull2(index + 1)
                    is ByteArray -> wrapper.bindBlob2(index + 1, arg)
                    is Float -> wrapper.bindDouble2(index + 1, arg.toDouble())
                    is Double -> wrapper.bindDouble2(index + 1, arg)
                    is Long -> wrapper.bindLong2(index + 1, arg)
                    is Int -> wrapper.bindLong2(index + 1, arg.toLong())
                    is Short -> wrapper.bindLong2(index + 1, arg.toLong())
                    is Byte -> wrapper.bindLong2(index + 1, arg.toLong())
                    is String -> wrapper.bindString2(index + 1, arg)
                    is Boolean -> wrapper.bindLong2(index + 1, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index ${index + 1} Supported types: Null, ByteArray, " +
                                "Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        /**
         * Connects before returning, so network errors surface here as IOException. A malformed
         * string throws MalformedURLException, and a non-HTTP URL fails the HttpURLConnection
         * cast.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(urlString: String): HttpFetcher {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                connect()
            }
            return HttpFetcher(connection, 1)
        }

        /**
         * Writes a quoted JSON literal, where 34 is the double-quote byte. index marks the start
         * of the pending unescaped run and i is the scan position. Before each replacement, the
         * run [index, i) is copied in one writeSubstring call, then index moves past the replaced
         * char. Example: for a"b, if the table has an entry for the quote, "a" is flushed, the
         * replacement is written, index becomes 2, and the final flush writes "b".
         */
        @JvmStatic
        fun writeJsonString(sink: JsonSink, string: String) {
            val jsonEscapes = JsonEscapes.replacements
            sink.writeByte(34)
            var index = 0
            val length = string.length
            var i = 0
            while (i < length) {
                val char = string[i]
                // Only chars below 0x80 are looked up in the table. Above that, only U+2028 and
                // U+2029 are escaped, since JavaScript treats them as line terminators; every
                // other char simply stays in the pending run.
                val escaped = if (char < '\u0080') {
                    jsonEscapes[char.code]
                } else {
                    when (char) {
                        '\u2028' -> "\\u2028"
                        '\u2029' -> "\\u2029"
                        else -> {
                            i += 1
                            continue
                        }
                    }
                }
                // ASCII characters without a replacement are copied as they are
                if (escaped == null) {
                    i += 1
                    continue
                }
                if (index < i) sink.writeSubstring(index, i, string)
                sink.writeString(escaped)
                index = i + 1
                i += 1
            }
            // Flushes the trailing run. For a string needing no escapes, this is the single copy
            // of the whole string.
            if (index < length) sink.writeSubstring(index, length, string)
            sink.writeByte(34)
        }
    }

    // Kinds outside the supported set fall back to 0
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) : this(
        when (kind) {
            // 25 is absent from this set, so a kind of 25 passed through this constructor becomes
            // 0 and createModelLoader takes the FileModel branch.
            1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 16, 17, 18 -> kind
            else -> 0
        }
    )

    /**
     * kind is always 15. getInt throws JSONException when "percentageDiscount" is missing or not
     * numeric, so construction fails in that case.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(15) {
        json.getInt("percentageDiscount")
    }

    /**
     * InputStream here matches the cast in closeResource.
     */
    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    @Throws(IOException::class)
    override fun closeResource(data: Any) {
        // A non-InputStream argument throws ClassCastException before anything is closed.
        val stream = data as InputStream
        stream.close()
    }

    override fun onLoadStarted(key: Key, callback: LoadCallback) {}

    override fun clearCallback(callback: FetchCallback) {}

    override fun getCacheFile(key: Key): File? {
        return null
    }

    override fun notifyStart(callback: FetchCallback) {
        callback.onStart()
    }

    override fun createModelLoader(factory: ModelLoaderRegistry): ModelLoader<*, *> {
        return when (kind) {
            // Example: kind 25 builds a Uri→ParcelFileDescriptor loader wrapped with 0, while kind
            // 0 or 3 falls to the FileModel→InputStream loader wrapped with 1.
            25 -> {
                val loader = factory.build(Uri::class.java, ParcelFileDescriptor::class.java)
                UriLoader(loader, 0)
            }

            else -> {
                val loader = factory.build(FileModel::class.java, InputStream::class.java)
                UriLoader(loader, 1)
            }
        }
    }

    @Throws(FileNotFoundException::class)
    override fun loadFromFile(file: File): Any {
        // Opening eagerly makes a missing file throw FileNotFoundException here. The returned data
        // is the stream passed through SentryFileInputStream.Factory.create.
        val inputStream = FileInputStream(file)
        return io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(inputStream, file)
    }

    /**
     * Order matters. The first statement sets period_count to 1 for already-enqueued rows with a
     * nonzero interval; the second then stamps the current time on never-enqueued rows. Run the
     * other way round, the freshly stamped rows would also match the first statement and get
     * period_count 1.
     */
    override fun migrate(database: SupportDatabase) {
        val wrapper = database as DatabaseHelperWrapper
        wrapper.execSql(
            "UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND " +
                    "interval_duration <> 0"
        )
        val update = ContentValues(1)
        update.put("last_enqueue_time", System.currentTimeMillis())
        // The empty argument array matches the WHERE clause, which has no ? placeholders.
        wrapper.update(
            "WorkSpec", 
            3, 
            update, 
            "last_enqueue_time = 0 AND interval_duration <> 0 ", 
            arrayOf<Any?>()
        )
    }

    /**
     * The buffer is read through ByteBufferMediaSource, so the extractor takes its data from
     * memory; setBufferDataSource does the same for MediaMetadataRetriever.
     */
    @Throws(IOException::class)
    override fun setDataSourceFromBuffer(mediaExtractor: MediaExtractor, data: Any) {
        val byteBuffer = data as ByteBuffer
        mediaExtractor.setDataSource(ByteBufferMediaSource(byteBuffer))
    }

    /**
     * Returns true unless Matrix.writeToFile throws IOException. That failure is logged at level 3
     * (Log.DEBUG) only when the tag is loggable, and other exceptions propagate.
     */
    override fun encodeToFile(data: Any, file: File, options: Options): Boolean {
        val byteBuffer = data as ByteBuffer
        var success = true
        try {
            Matrix.writeToFile(byteBuffer, file)
        } catch (error: IOException) {
            success = false
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", error)
            }
        }
        return success
    }

    /**
     * Every throwable reported here is rethrown inside a RuntimeException with the original kept
     * as its cause.
     */
    override fun handleUncaught(error: Throwable) {
        throw RuntimeException("Request threw uncaught throwable", error)
    }

    override fun setBufferDataSource(retriever: MediaMetadataRetriever, data: Any) {
        val byteBuffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferMediaSource(byteBuffer))
    }
}
