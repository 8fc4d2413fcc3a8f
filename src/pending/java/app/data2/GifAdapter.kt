/*
 * Bundles GIF-related adapter roles in one class: kind selects the model loader. The other
 * overrides create a GifDecoder, report a fixed image type, run a WorkSpec migration and write a
 * GIF drawable's backing bytes to a file. The companion holds two standalone helpers: one builds a
 * straight-line Path and one wraps a possibly null value in Optional. release, onResourceReady and
 * handleUncaught do nothing.
 */
package app.data2

import android.graphics.Bitmap
import android.graphics.Path
import android.net.Uri
import android.util.Log
import app.bitmap.ResourceValue
import app.buffers.Matrix
import app.decode.ResourceCallback
import app.engine.GifDecoder
import app.util2.ResourceHolder
import app.util2.TypedWrapper
import app.errors.ErrorListener
import app.gif.ByteBufferSource
import app.gifdrawable.ResourceReference
import app.load.DecoderFactory
import app.load.Options
import app.media.ImageTypeParser
import app.migration.DataFetcher
import app.model.DataFetcherProvider
import app.model.EmptyModelLoader
import app.model.ModelLoader
import app.model.ModelLoaderRegistry
import app.model.ResourceLoader
import app.model.UriLoader
import data.model.EmptyMarker
import data.model.Optional
import app.optional.PresentValue
import app.sqlite.DatabaseHelperWrapper
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream

class GifAdapter(@JvmField var kind: Int) : DataFetcher, ResourceCallback, ErrorListener, DataFetcherProvider, ImageTypeParser, DecoderFactory {

    // Kinds outside the supported set fall back to 0
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) : this(
        when (kind) {
            // 2, 22 and 23 are absent from this set, so this constructor maps them to 0. That
            // happens even though the no-arg constructor uses 2, and the 22 and 23 loader branches
            // need the primary constructor or a later assignment.
            1, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 16, 17, 18 -> kind
            else -> 0
        }
    )

    /**
     * The argument is ignored and kind is always 14.
     */
    constructor(@Suppress("UNUSED_PARAMETER") source: Any?) : this(14)

    /**
     * kind is always 15. Either getInt throws JSONException if its key is missing or not an int.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(15) {
        json.getInt("maximumQuantity")
        json.getInt("remainingQuantity")
    }

    constructor() : this(2)

    companion object {
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            return Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
        }

        @JvmStatic
        fun wrapSource(source: Any?): Optional<*> {
            // null maps to the EmptyMarker object, and any other value to a PresentValue holding
            // it.
            return if (source == null) EmptyMarker else PresentValue(source)
        }
    }

    override fun release() {}

    override fun onResourceReady(resource: Bitmap, feature: ResourceValue) {}

    override fun createModelLoader(factory: ModelLoaderRegistry): ModelLoader<*, *> {
        return when (kind) {
            // Kind 22 wraps this adapter itself in TypedWrapper with 3, and 23 returns an empty
            // loader. Every other kind builds a Uri→InputStream loader.
            22 -> ResourceLoader(TypedWrapper(this, 3), 0)

            23 -> EmptyModelLoader(0)

            else -> {
                val loader = factory.build(Uri::class.java, InputStream::class.java)
                UriLoader(loader, 0)
            }
        }
    }

    override fun getImageType(options: Options): Int {
        // The options are not consulted; the result is always 1.
        return 1
    }

    override fun migrate(database: SupportDatabase) {
        val wrapper = database as DatabaseHelperWrapper
        // Only rows whose last_enqueue_time is 0 change, and they get -1; rows with any other
        // value keep theirs.
        wrapper.execSql("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun createDecoder(): Any {
        return GifDecoder()
    }

    /**
     * Unwraps holder, then ResourceReference, then gifState, then the frame source, and writes its
     * ByteBuffer through a read-only view. That view has its own position, so the shared buffer's
     * content and position stay untouched. success turns true only after writeToFile returns. Only
     * IOException is caught and logged at level 5 (Log.WARN); failed casts propagate.
     */
    override fun encodeToFile(resource: Any, file: File, options: Options): Boolean {
        val drawable = (resource as ResourceHolder).get() as ResourceReference
        var success = false
        try {
            val state = drawable.gifState
            val buffer = (state.frameSource.source as ByteBufferSource).buffer
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            Matrix.writeToFile(readOnlyBuffer, file)
            success = true
        } catch (error: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                io.sentry.android.core.c_2.u("GifEncoder", "Failed to encode GIF drawable data", error)
            }
        }
        return success
    }

    override fun handleUncaught(error: Throwable) {}
}
