package t7

import app.coroutines2.o4_2

/** The latest viewport hint [a] for one load direction, and the flow [b] it is sent on. */
class k0_2(@JvmField val b: Flow) {
    @JvmField
    var a: o4_2? = null

    /** Sends a hint. */
    interface Flow {
        fun f(hint: o4_2)
    }
}
