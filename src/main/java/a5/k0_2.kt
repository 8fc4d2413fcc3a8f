package a5

import androidx.media3.common.util.Util

/** Number helpers (media3 [Util]). */
object k0_2 {
    /** [value] limited to the range [min]..[max]. */
    @JvmStatic
    fun i(value: Float, min: Float, max: Float): Float = Util.constrainValue(value, min, max)
}
