/*
 * Adapts a composable call to a two-argument function. invoke casts its arguments to a Composer
 * and an Int and calls one of three composable functions chosen by kind, passing modifier, content
 * and flags, and passing changed with its lowest bit set through u0.t_2.n.
 */
package app.flow

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
    val modifier: g1.o_2,
    val content: Function2<*, *, *>,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(param1: Composer, param2: Int) {
        when (kind) {
            0 -> d9.f_2.g(
                modifier,
                content,
                param1,
                u0.t_2.n(changed or 1),
                flags
            )

            1 -> z1.g1_2.a(
                modifier,
                content,
                param1,
                u0.t_2.n(changed or 1),
                flags
            )

            else -> c10.j_2.f(
                modifier,
                content,
                param1,
                u0.t_2.n(changed or 1),
                flags
            )
        }
    }
}
