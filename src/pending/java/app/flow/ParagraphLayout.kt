package app.flow

class ParagraphLayout(
    val paragraph: p2.a0_2,
    mapping: p2.t_2,
    val textLayout: j0.i2_2?,
    state: SelectionState
) : ParagraphBase(paragraph.a, paragraph.b, textLayout?.a, mapping, state) {

    /** Builds the edit commands: from [commandFactory] for a collapsed selection, else clear the selection. */
    fun getHighlights(commandFactory: j0.n_2): List<*>? {
        val list: List<*>?
        if (j2.d0_2.b(selection)) {
            val command = commandFactory.invoke(this) as p2.j_2?
            list = if (command != null) listOf(command) else null
        } else {
            // Otherwise two commands: an empty-text p2.a_2, then p2.z_2 with both ends at
            // e(selection).
            list = listOf(
                *arrayOf<p2.j_2>(
                    p2.a_2("", 0),
                    p2.z_2(j2.d0_2.e(selection), j2.d0_2.e(selection))
                )
            )
        }
        return list
    }

    /** Moves the cursor by [pageCount] visible heights and maps the result back to an original offset. */
    fun mapOffset(layoutState: j0.i2_2, pageCount: Int): Int {
        // Without coordinates or c, the rect falls back to l1.d_2.e.
        val rect = layoutState.b?.let { layoutCoordinates ->
            layoutState.c?.p(layoutCoordinates, true)
        } ?: l1.d_2.e

        val range = paragraph.b
        // Only the low 32 bits of paragraph.b are used, e.g. 0x0000000300000007 gives 7.
        val transformedOffset = offsetMapping.b((range and 0xffffffffL).toInt())
        val layoutResult = layoutState.a
        val cursorRect = layoutResult.c(transformedOffset)
        // A negative pageCount places targetY above the cursor.
        val targetY = l1.f_2.c(kotlin.jvm.internal.p_2.e(rect.c(), rect.b())) * pageCount + cursorRect.b
        return offsetMapping.a(layoutResult.l(com.bumptech.glide.c_2.m(cursorRect.a, targetY)))
    }
}
