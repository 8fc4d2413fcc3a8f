/*
 * Zero-argument function object returning a b1_2 chosen by variant: 0 and 1 give p0.c, and any
 * other value gives p0.a. The companion holds shared instances for variants 0, 1 and 2.
 */
package app.scheduler

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import wy.b1_2
import wy.p0

class SchedulerSupplier(@JvmField val variant: Int) : Lambda<b1_2>(0), Function0<b1_2> {

    override fun invoke(): b1_2 {
        return when (variant) {
            0 -> p0.c
            1 -> p0.c
            else -> p0.a
        }
    }

    companion object {
        @JvmField val VARIANT_ZERO = SchedulerSupplier(0)
        @JvmField val VARIANT_ONE = SchedulerSupplier(1)
        @JvmField val VARIANT_TWO = SchedulerSupplier(2)
    }
}
