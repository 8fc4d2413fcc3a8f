/*
 * Holds a selection's two offsets and whether its handles crossed. toString builds the text itself
 * and passes the flag and ')' to u1.a_2.w to finish it.
 */
package app.flow

data class Selection(
    val start: OffsetValue,
    val end: OffsetValue,
    val handlesCrossed: Boolean
) {
    override fun toString(): String {
        val sb = StringBuilder("Selection(start=")
        sb.append(start)
        sb.append(", end=")
        sb.append(end)
        sb.append(", handlesCrossed=")
        return u1.a_2.w(sb, handlesCrossed, ')')
    }
}
