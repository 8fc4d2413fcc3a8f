/*
 * Measures p2 against p3's constraints and reports a size from the measured d and e. The size is
 * zero when p1.Q() is true and measure rejects the current state value.
 */
package app.render

import kotlin.jvm.internal.Lambda
import app.render.a0_2
import app.runtime.t1_2

class CursorOffsetLambda(
    val measure: Function1<Any?, Any?>,
    val state: t1_2<*>,
) : Lambda<Any?>(3), Function3<z1.m0_2, z1.j0_2, v2.a_2, Any?> {
    override fun invoke(p1: z1.m0_2, p2: z1.j0_2, p3: v2.a_2): Any? {
        val measurable = p2.s(p3.a)
        // Width and height packed into one long
        val textCursorOffset = if (p1.Q()) {
            val value = state.c.value
            if (!(measure.invoke(value) as Boolean)) {
                0L
            } else {
                j.e_2.a(measurable.d, measurable.e)
            }
        } else {
            j.e_2.a(
                measurable.d,
                measurable.e,
            )
        }
        // The high 32 bits become the first dimension and the low 32 bits the second, so 0L gives
        // 0 and 0.
        return yh.d_2.i(p1,
            (textCursorOffset shr 32).toInt(),
            (textCursorOffset and 0xFFFFFFFFL).toInt(),
            a0_2(1, measurable))
    }
}
