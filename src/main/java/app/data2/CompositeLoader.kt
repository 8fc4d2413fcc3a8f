/*
 * A single class whose integer kind, fixed by the chosen constructor, decides how several
 * Glide-style loader, decoder and media-source methods behave. Kind 26 makes both setDataSource
 * methods read a byte range from an AssetFileDescriptor; other kinds read a whole
 * ParcelFileDescriptor. createModelLoader picks a loader by kind: 22, 24, or any other value. The
 * class also merges cached and network HTTP headers and copies a buffer-backed resource into a
 * byte array. Its companion writes an operation as a JSON request body and reuses a database
 * wrapper stored in a holder.
 */
package app.data2

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import app.util2.ResourceHolder
import bufferutil.EmptyBufferHolder
import buffers.ByteBufferSource
import bytes.ByteArraySlice
import data.model.CustomScalarAdapters
import data.model.NamedComponent
import decoders.BytesResource
import decoders.ImageHeaderParser
import delegates.KindHandler
import executors.ErrorListener
import frames.ErrorInfo
import headers.HeadersBuilder
import json.JsonWriter
import jsonmaps.JsonMapBuilder
import keyframes.ModelLoaderFactory
import loaders.DataFetcherProvider
import loaders.FileModel
import loaders.ModelLoader
import loaders.ModelLoaderRegistry
import loaders.ResourceLoader
import loaders.StreamDecoder
import loaders.StreamLoader
import loaders.UriLoader
import okhttp3.Headers
import options.Options
import org.json.JSONException
import org.json.JSONObject
import providers.AppRequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable as ResourceReference
import requests.ImageConfig
import requests.LoadContext
import requests.LoaderInitializer
import requests.ResourceDecoder
import sqlite.DatabaseHelperWrapper
import sqliteholders.EmptyCallback
import transcoders.TranscodeHook
import foundation.JsonWriterBlock
import java.io.File
import java.io.InputStream
import java.util.LinkedHashMap

class CompositeLoader(@JvmField var kind: Int) :
    ModelLoaderFactory,
    ResourceDecoder,
    ErrorListener,
    DataFetcherProvider,
    StreamDecoder,
    ImageHeaderParser,
    TranscodeHook,
    LoaderInitializer {

    /**
     * The flags argument is ignored, and kind is normalised: 16, 17 and 1 to 12 pass through
     * unchanged, while any other value becomes 0. For example, kind 13 becomes 0 and kind 5 stays
     * 5.
     */
    constructor(kind: Int, flags: Int) : this(
        when (kind) {
            16 -> 16
            17 -> 17
            in 1..12 -> kind
            else -> 0
        }
    )

    // Reads the fields only so that a missing required key throws.
    @Throws(JSONException::class)
    constructor(json: JSONObject, kind: Int) : this(kind) {
        // Kind 15 requires both time fields as longs; every other kind requires only the first
        // count, since optInt returns a default when its key is absent.
        if (kind != 15) {
            json.getInt("commitmentPaymentsCount")
            json.optInt("subsequentCommitmentPaymentsCount")
        } else {
            json.getLong("startTimeMillis")
            json.getLong("endTimeMillis")
        }
    }

    /**
     * This delegates straight to the primary constructor, so it keeps kind 13, which the
     * two-argument constructor would have turned into 0.
     */
    constructor() : this(13)

    /**
     * The argument is discarded; kind 26 makes both setDataSource methods expect an
     * AssetFileDescriptor.
     */
    constructor(record: Any?) : this(26)

    override fun supportsFloat(sample: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun canHandle(sample: Float): Boolean {
        return false
    }

    override fun createLoader(
        host: com.bumptech.glide.Glide,
        config: ImageConfig,
        loadContext: LoadContext,
        context: Context
    ): com.bumptech.glide.RequestManager {
        return AppRequestManager(host, config, loadContext, context)
    }

    /**
     * A null or non-ParcelFileDescriptor value fails the cast before anything is closed.
     */
    override fun closeData(data: Any?) {
        (data as ParcelFileDescriptor).close()
    }

    override fun onActivity(activity: Activity) {
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getErrorInfo(): ErrorInfo {
        throw IllegalStateException("not implemented")
    }

    override fun getAspectRatio(): Float {
        return 1.0f
    }

    override fun logUncaught(throwable: Throwable) {
        // Level 6 is Log.ERROR, so nothing is logged unless error logging is enabled for this tag.
        if (Log.isLoggable("GlideExecutor", 6)) {
            io.sentry.android.core.SentryLogcatAdapter.e("GlideExecutor", "Request threw uncaught throwable", throwable)
        }
    }

    override fun getOffset(): Float {
        return 0.0f
    }

    /**
     * For kind 26, only the range from startOffset of the given length is read, which lets the
     * media sit inside a larger file; getDataClass still reports ParcelFileDescriptor for every
     * kind.
     */
    override fun setDataSource(retriever: MediaMetadataRetriever, data: Any?) {
        when (kind) {
            26 -> {
                val afd = data as AssetFileDescriptor
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * The file is opened read-only; ParcelFileDescriptor.open throws FileNotFoundException if the
     * file cannot be opened.
     */
    override fun openFileDescriptor(path: File): Any {
        return ParcelFileDescriptor.open(path, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun setDataSource(extractor: MediaExtractor, data: Any?) {
        when (kind) {
            26 -> {
                val afd = data as AssetFileDescriptor
                extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> extractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Kind 22 builds a loader around a KindHandler of this object with code 8. Kind 24 asks the
     * registry for a Uri to AssetFileDescriptor loader. Any other kind wraps the registry's
     * FileModel to InputStream loader.
     */
    override fun createModelLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        when (kind) {
            22 -> return ResourceLoader(KindHandler(this, 8), 0)
            24 -> return UriLoader(registry.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            else -> return StreamLoader(registry.build(FileModel::class.java, InputStream::class.java))
        }
    }

    /**
     * The buffer is unwrapped from the held resource and viewed read-only, so the caller's buffer
     * position and contents are not changed by the reads below.
     */
    override fun decodeBuffer(data: ResourceHolder<*>, options: Options): ResourceHolder<*> {
        val buffer = (data.get() as ResourceReference).buffer
            .asReadOnlyBuffer()
        val bufferRef = EmptyBufferHolder.bufferRef
        val slice = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes = if (slice != null && slice.offset == 0 && slice.limit == (slice.data as ByteArray).size) {
            buffer.array()
        } else {
            // Position is reset to 0, so bytes 0 to limit are copied whatever the source position
            // was; for a limit of 10, a 10-byte array is returned.
            val duplicate = buffer.asReadOnlyBuffer()
            val result = ByteArray(duplicate.limit())
            duplicate.position(0)
            duplicate.get(result)
            result
        }
        return BytesResource(bytes)
    }

    /**
     * Cached headers are kept unless they are Warning values starting with "1", or end-to-end
     * headers that the network response also carries; content headers always come from the cache.
     * Network headers add only end-to-end, non-content headers. For example, Date in both
     * responses yields only the network Date.
     */
    fun combine(cachedHeaders: Headers, networkHeaders: Headers): Headers {
        val builder = HeadersBuilder()
        val cachedSize = cachedHeaders.size
        for (i in 0 until cachedSize) {
            val name = cachedHeaders.name(i)
            val value = cachedHeaders.value(i)
            if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                ("Content-Length".equals(name, ignoreCase = true) ||
                    "Content-Encoding".equals(name, ignoreCase = true) ||
                    "Content-Type".equals(name, ignoreCase = true) ||
                    !isEndToEnd(name) ||
                    networkHeaders.get(name) == null)
            ) {
                builder.add(name, value)
            }
        }
        val networkSize = networkHeaders.size
        for (i in 0 until networkSize) {
            val name = networkHeaders.name(i)
            if (!"Content-Length".equals(name, ignoreCase = true) &&
                !"Content-Encoding".equals(name, ignoreCase = true) &&
                !"Content-Type".equals(name, ignoreCase = true) &&
                isEndToEnd(name)
            ) {
                builder.add(name, networkHeaders.value(i))
            }
        }
        return builder.build()
    }

    // True unless the header is a hop-by-hop header.
    fun isEndToEnd(name: String): Boolean {
        // Each comparison ignores case, so "connection" also counts as hop-by-hop.
        return !"Connection".equals(name, ignoreCase = true) &&
            !"Keep-Alive".equals(name, ignoreCase = true) &&
            !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
            !"Proxy-Authorization".equals(name, ignoreCase = true) &&
            !"TE".equals(name, ignoreCase = true) &&
            !"Trailers".equals(name, ignoreCase = true) &&
            !"Transfer-Encoding".equals(name, ignoreCase = true) &&
            !"Upgrade".equals(name, ignoreCase = true)
    }

    companion object {
        @JvmStatic
        fun serializeOperation(
            writer: JsonWriter,
            operation: NamedComponent,
            adapters: CustomScalarAdapters,
            query: String?,
            prefixWriter: JsonWriterBlock
        ): LinkedHashMap<String, Any?> {
            // The object is written in a fixed order: operationName, variables, an optional query,
            // and then whatever prefixWriter writes before the closing brace.
            writer.beginObject()
            writer.name("operationName")
            writer.value(operation.name())
            writer.name("variables")
            // Variables are written through a builder wrapping the same writer, which also records
            // them in a map; that map is what the method returns.
            val mapWriter = JsonMapBuilder(writer)
            mapWriter.beginObject()
            operation.render(mapWriter, adapters)
            mapWriter.endObject()
            val variables = mapWriter.map
            if (query != null) {
                writer.name("query")
                writer.value(query)
            }
            prefixWriter.invoke(writer)
            writer.endObject()
            return variables
        }

        @JvmStatic
        fun cachedDatabase(refHolder: EmptyCallback, sqLiteDatabase: SQLiteDatabase): DatabaseHelperWrapper {
            // The stored wrapper is reused only while it belongs to the same database; otherwise a
            // new wrapper replaces it. The cast fails if the holder contains some other type.
            var cached = refHolder.value as DatabaseHelperWrapper?
            if (cached != null && cached.database == sqLiteDatabase) {
                return cached
            } else {
                cached = DatabaseHelperWrapper(sqLiteDatabase)
                refHolder.value = cached
                return cached
            }
        }
    }
}
