package app.workdb

import androidx.media3.common.util.Assertions

/** State checks (media3 [Assertions]). */
object g0_2 {
    /** Throws IllegalStateException when [expression] is false. */
    @JvmStatic
    fun R(expression: Boolean) = Assertions.checkState(expression)
}
