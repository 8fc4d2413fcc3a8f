package sizing

import androidx.compose.ui.geometry.Rect

/** Conversions between packed sizes. */
object SizeConversions {
    /** A packed int size as a packed float size. */
    @JvmStatic
    fun toSize(packed: Long): Long {
        val width = (packed shr 32).toInt().toFloat()
        val height = packed.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    /** The rectangle at the origin with the packed float [size]. */
    @JvmStatic
    fun toRect(size: Long): Rect =
        Rect(0f, 0f, Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
}
