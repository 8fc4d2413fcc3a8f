/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer and flags. Each constructor fixes kind and fills the shared untyped fields, so invoke
 * must cast them back to the types that constructor took. Kind 0 always forwards to wy.f0_2.f,
 * while kind 1 may skip before forwarding to x3_2.d.
 */
package app.render

import kotlin.jvm.internal.Lambda

import s0.m3_2
import s0.x3_2

import app.render.v0_2
import app.render.x0_2

import app.runtime.t1_2

/**
 * Composable content function; [kind] selects which of the two constructors built it.
 */
class ContentLambda : Lambda<Unit>, Function2<u0.n_2, Int, Unit> {
    /**
     * 0 for the constructor taking t1_2 first and 1 for the one taking changed first; the same
     * fields hold different types depending on it.
     */
    val kind: Int
    val changed: Int
    val source: Any?
    val callback: Function3<*, *, *, *>
    val content: Function<*>
    val body: Any?
    val footer: Any?
    val overlay: Any?

    constructor(
        changed: Int,
        source: Function2<*, *, *>,
        callback: Function3<*, *, *, *>,
        content: Function2<*, *, *>,
        body: Function2<*, *, *>,
        footer: m3_2,
        overlay: Function2<*, *, *>,
    ) : super(2) {
        kind = 1
        this.changed = changed
        this.source = source
        this.callback = callback
        this.content = content
        this.body = body
        this.footer = footer
        this.overlay = overlay
    }

    constructor(
        source: t1_2<*>,
        content: Function1<*, *>,
        body: g1.o_2,
        footer: v0_2,
        overlay: x0_2,
        callback: Function3<*, *, *, *>,
        changed: Int,
    ) : super(2) {
        kind = 0
        this.source = source
        this.content = content
        this.body = body
        this.footer = footer
        this.overlay = overlay
        this.callback = callback
        this.changed = changed
    }

    override fun invoke(composer: u0.n_2, flags: Int) {
        when (kind) {
            // flags are ignored here, and changed is passed with its lowest bit set through
            // u0.t_2.n; for example, 4 becomes 5.
            0 -> wy.f0_2.f(source as t1_2<*>,
                content as Function1<*, *>,
                body as g1.o_2,
                footer as v0_2,
                overlay as x0_2,
                callback,
                composer,
                u0.t_2.n(changed or 1))
            else -> {
                // The call is skipped with c.P() only when the low two flag bits equal 2 and c.B()
                // is true. Otherwise x3_2.d runs with 0 as its last argument.
                if ((flags and 3) == 2) {
                    val c = composer as u0.r_2
                    if (c.B()) {
                        c.P()
                        return
                    }
                }
                x3_2.d(changed,
                    source as Function2<*, *, *>,
                    callback,
                    content as Function2<*, *, *>,
                    body as Function2<*, *, *>,
                    footer as m3_2,
                    overlay as Function2<*, *, *>,
                    composer,
                    0)
            }
        }
    }
}
