/*
 * Collects static helpers in the companion of an abstract Builder whose isReady always returns
 * true, and exposes them to Java as statics. interpolateColor links two of the helpers: it decodes
 * colors with srgbToLinear, blends them, and then re-encodes them with linearToSrgb. The log
 * helpers also share logTag for shaping the tag. The three reflection fields are shared mutable
 * state that initReflection fills as a set, so code that reads them must call it first.
 * writeAuthProviders passes each login provider through writeProvider, which writes a JSON name
 * and value only for present inputs.
 */
package app.interop

import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDatabase
import androidx.sqlite.db.SupportSQLiteQuery as SqlQuery

import app.builder.Builder
import app.adapters.EmailLoginAdapter
import app.adapters.LoginInputAdapter
import app.adapters.TokenInputAdapter
import app.graphql.LoginMutation
import app.graphql.TodaysQuoteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

import data.model.Adapters
import data.model.CustomScalarAdapters

import java.lang.reflect.Constructor
import java.lang.reflect.Method

import json.JsonWriter

import kotlin.math.pow

import okio.Buffer.UnsafeCursor as BufferCursor

abstract class InteropUtils<T> : Builder<T> {
    override fun isReady(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Cached reflective handles for ScaleAndRotateTransformation.Builder; all three stay null
         * until initReflection assigns them.
         */
        @JvmField
        var builderConstructor: Constructor<*>? = null

        @JvmField
        var setRotationDegreesMethod: Method? = null

        @JvmField
        var buildMethod: Method? = null

        @JvmStatic
        fun logTag(tag: String): String {
            // Before API 26, Log rejects tags longer than 23 characters, so the prefixed tag is
            // cut; the prefix uses 9 characters, so a tag longer than 14 loses its tail. For
            // example, "ImageDecoderTask" makes a 25-character tag that is trimmed to 23.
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
            // String.format runs only when DEBUG is loggable for the tag, so its cost is skipped
            // otherwise; msg is a format string with obj as its single argument.
            if (Log.isLoggable(tagString, Log.DEBUG)) {
                Log.d(tagString, String.format(msg, obj))
            }
        }

        @JvmStatic
        fun logError(tag: String, msg: String, exception: Exception) {
            val tagString = logTag(tag)
            if (Log.isLoggable(tagString, Log.ERROR)) {
                Log.e(tagString, msg, exception)
            }
        }

        @JvmStatic
        fun linearToSrgb(linear: Float): Float {
            // Applies sRGB encoding in two pieces: a linear segment near black, and otherwise a
            // power curve with an exponent of about 1/2.4 and an offset of 0.055. For example,
            // 0.002 gives 0.002 × 12.92 ≈ 0.0258, and 0.5 gives about 0.735.
            return if (linear <= 0.0031308f) {
                linear * 12.92f
            } else {
                (linear.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun srgbToLinear(v: Float): Float {
            // Inverse of linearToSrgb, where 0.04045 splits the two segments. For example, 0.5
            // becomes ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
            return if (v <= 0.04045f) {
                v / 12.92f
            } else {
                ((v + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            // The SDK check comes first because Bitmap.Config.HARDWARE exists only from API 26; a
            // null config returns false.
            return (Build.VERSION.SDK_INT >= 26) && config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun getBitmapAllocationSize(bitmap: Bitmap): Int {
            // A recycled bitmap has no pixels to measure, so the call fails at once and puts the
            // dimensions and config in the message.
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
                val bitmapPixels = bitmap.height * bitmap.width
                // Fallback for when allocationByteCount throws: width × height × bytes per pixel.
                // For example, a 100 × 50 RGB_565 bitmap gives 5000 × 2 = 10000 bytes, and
                // unmatched configs count as 4 bytes per pixel.
                pixelBytes = when (bitmap.config) {
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.ALPHA_8 -> 1
                    else -> 4
                }
                // RGBA_F16 is checked after the when because it would otherwise fall into the
                // 4-byte default, and the constant exists only from API 26.
                if (Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16) {
                    pixelBytes = 8
                }

                return bitmapPixels * pixelBytes
            }
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                // Needs a no-argument constructor. getDeclaredConstructor finds one at any
                // visibility, but newInstance throws IllegalAccessException for an inaccessible
                // one. The three reflective failures are rewrapped with the class named; a class
                // that is not a ViewModel fails the cast with ClassCastException instead.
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

        @JvmStatic
        fun xorWithKey(cursor: BufferCursor, key: ByteArray) {
            // pos is the key index for the next byte and carries across buffer segments, so the
            // key cycles over the whole buffer instead of restarting in each segment. For example,
            // a 3-byte key over segments of 4 and 2 bytes uses key indexes 0,1,2,0 and then 1,2.
            var pos = 0
            val keyLength = key.size
            while (true) {
                val data = cursor.data
                var index = cursor.start
                val limit = cursor.end
                // A null data array means the cursor is not on a segment, so only the seek below
                // runs.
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
                // An offset of -1 means the cursor has no position yet, so the walk starts at 0;
                // otherwise it moves past the segment just processed. The loop ends when seek
                // returns -1.
                val adjustedOffset = if (currentOffset == -1L) 0L else currentOffset + (cursor.end - cursor.start)
                if (cursor.seek(adjustedOffset) == -1) {
                    break
                }
            }
        }

        @JvmStatic
        fun rawQuery(db: SqliteDatabase, sqLiteQuery: SqlQuery): Cursor {
            // The null argument passes no cancellation signal, and the caller owns the returned
            // Cursor and must close it.
            return db.query(sqLiteQuery, null)
        }

        @JvmStatic
        fun intsEqual(v1: Int, v2: Int): Boolean {
            return v1 == v2
        }

        @JvmStatic
        fun findViewByIdRecursive(root: View?, id: Int): View? {
            // Searches only the root's children, in index order, each through findViewById over
            // its own subtree, so the root's own id never matches. The first match wins, and a
            // null or non-ViewGroup root yields null.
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
        fun interpolateColor(
            value: Float,
            minColor: Int,
            maxColor: Int,
        ): Int {
            // Equal colors and out-of-range values return early, which in effect clamps value to
            // [0, 1].
            if (minColor == maxColor) {
                return minColor
            }
            if (value <= 0) {
                return minColor
            }
            if (value >= 1) {
                return maxColor
            }

            // Unpacks the ARGB channels to [0, 1]; alpha is blended as is, while red, green and
            // blue are blended in linear light.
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

            // Each channel is rounded and shifted back into ARGB; an alpha above 127 sets the sign
            // bit, which is the normal packed form. For example, halfway between opaque black and
            // white gives linear 0.5, encoded as ≈ 0.735 × 255 ≈ 188, so the result is 0xFFBCBCBC.
            return (Math.round(a) shl 24) or
                    (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or
                    Math.round(b)
        }

        @JvmStatic
        fun getCloseCodeError(code: Int): String? {
            // Validates a WebSocket close code, where null means the code is accepted. Codes
            // outside [1000, 5000) get the range message, and inside that range 1004–1006 and
            // 1015–2999 are reported as reserved. For example, 1000 and 3000 return null, 1005 is
            // reserved, and 999 and 5000 fail the range check.
            return when (code) {
                in 1000..4999 -> when (code) {
                    in 1004..1006, in 1015..2999 -> "Code $code is reserved and may not be used."
                    else -> null
                }

                else -> "Code must be in range [1000,5000): $code"
            }
        }

        @JvmStatic
        fun initReflection() {
            // If any handle is missing, all three are looked up again, so they are assigned as a
            // set. Class.forName throws ClassNotFoundException when the media3 effect classes are
            // absent at runtime.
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

        @JvmStatic
        fun writeHalfWidthInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TodaysQuoteQuery) {
            writer.name("halfWidth")
            Adapters.valueAdapter.toJson(writer, customScalarAdapters, value.halfWidth)
        }

        /**
         * Writes the variables LoginMutation's document declares, in its order; each provider input
         * only when it is given (absent leaves it out, as the document lets it be omitted).
         */
        @JvmStatic
        fun writeAuthProviders(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginMutation) {
            writeProvider(writer, customScalarAdapters, "facebook", value.facebook, LoginInputAdapter)
            writeProvider(writer, customScalarAdapters, "passwordless", value.passwordless, EmailLoginAdapter)
            writeProvider(writer, customScalarAdapters, "google", value.google, TokenInputAdapter)
        }

        /**
         * The unchecked cast lets one helper take any provider adapter. The
         * obj().nullable().present() chain writes the object's fields, or JSON null when the input
         * is Present but holds null; an absent input writes neither a name nor a value.
         */
        @Suppress("UNCHECKED_CAST")
        private fun writeProvider(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, input: Optional<*>, adapter: Adapter<*>) {
            if (input is Optional.Present<*>) {
                writer.name(name)
                (adapter as Adapter<Any>).obj().nullable().present()
                    .toJson(writer, customScalarAdapters, input as Optional.Present<Any?>)
            }
        }

    }
}
