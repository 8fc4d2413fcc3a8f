package m1

import androidx.compose.ui.graphics.TransformOrigin

/** Compose's transform origin, packed in a Long (pivot x in the high 32 bits, y in the low). */
object b1_2 {
    /** The origin's text, as [TransformOrigin] gives it. */
    @JvmStatic
    fun c(packedValue: Long): String =
        TransformOrigin(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits(packedValue.toInt())).toString()
}
