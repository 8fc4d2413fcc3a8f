/*
 * Single-argument callback whose constructor picks the behaviour. With d 0 it forwards pointer
 * changes as offsets into a channel, with d 2 it builds an f4_2 from a state, and with d 3 it adds
 * an observer to an entry's V. The flag e is read by every case.
 */
package z

import s0.f4_2
import s0.g4_2

class o0 : (Any?) -> Any? {
    @JvmField val d: Int
    @JvmField val i: Any?
    @JvmField val v: Any?
    @JvmField val e: Boolean

    constructor(velocityTracker: Any?, channel: yy.i_2?, reverseDirection: Boolean) {
        d = 0
        i = velocityTracker
        v = channel
        e = reverseDirection
    }

    constructor(entry: r7.l_2?, entries: List<*>?, flag: Boolean) {
        d = 3
        i = entry
        e = flag
        v = entries
    }

    constructor(density: v2.b_2?, onChange: ((Any?) -> Any?)?, flag: Boolean) {
        d = 2
        e = flag
        i = density
        v = onChange
    }

    override fun invoke(p1: Any?): Any? {
        val flag = e
        when (d) {
            0 -> {
                val change = p1 as w1.u_2
                x1.e_2.a(i as x1.d_2?, change)
                // A delta is sent only when wy.f0_2.K is false, but the tracker in i has seen the
                // change either way.
                if (!wy.f0_2.K(change)) {
                    val delta = wy.f0_2.G0(change, false)
                    change.a()
                    val channel = v as yy.a0_2
                    // With reverseDirection set, the delta passes through l1.c_2.i with -1.0f
                    // before it is sent.
                    val offset = if (flag) l1.c_2.i(delta, -1.0f) else delta
                    channel.m(a0_2(offset))
                }
                return Unit
            }
            2 -> {
                val state = p1 as g4_2?
                val density = i as v2.b_2?
                val onChange = v as ((Any?) -> Any?)?
                return f4_2(flag, density, state, onChange, false)
            }
            else -> {
                // p1 is only cast and is never read.
                p1 as u0.o0?
                val entries = v as List<*>?
                val entry = i as r7.l_2
                val observer = s7.k_2(entry, entries, flag)
                entry.V.addObserver(observer)
                // The returned object carries both the entry and the observer that was just added.
                return x.q0_2(8, entry, observer)
            }
        }
    }
}
