/*
 * Zero-argument callbacks that return Unit for every type. The companion holds three shared
 * instances, built with types 0, 1 and 2.
 */
package app.callbacks2

import kotlin.jvm.internal.Lambda

/**
 * Callbacks that do nothing.
 */
class UnitLambda(@JvmField val type: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any =
        when (type) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }

    companion object {
        @JvmField
        val VERSION = UnitLambda(0)

        @JvmField
        val TYPE = UnitLambda(1)

        @JvmField
        val maxLength = UnitLambda(2)
    }
}
