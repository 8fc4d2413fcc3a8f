package hw

import kotlin.math.ceil

/** Rounding the media durations shown in whole minutes use. */
object MathUtils {
    /** The smallest whole number not below [value]: 1.2 gives 2, 2.0 gives 2. */
    @JvmStatic
    fun roundUp(value: Double): Int = ceil(value).toInt()
}
