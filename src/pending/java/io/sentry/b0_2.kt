package io.sentry

class b0_2(@JvmField val d: ITransaction) : p2_2 {
    override fun k(scope: q0_2) {
        (scope as o2_2).run {
            // Holding o makes the check and the set one step for other threads.
            synchronized(o) {
                // The transaction is only set when the scope has none yet.
                if (b == null) {
                    d(this@b0_2.d)
                }
            }
        }
    }
}
