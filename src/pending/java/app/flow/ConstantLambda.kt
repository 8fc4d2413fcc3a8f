/*
 * Zero-argument function whose result is fixed by kind: kind 0 returns null and any other kind
 * returns SelectionDefaults.DEFAULT, each kind having a shared companion instance.
 */
package app.flow

import kotlin.jvm.internal.Lambda

class ConstantLambda(val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    companion object {
        @JvmField
        val nullInstanceValue = ConstantLambda(0)

        @JvmField
        val defaultInstanceValue = ConstantLambda(1)
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> null
            else -> SelectionDefaults.DEFAULT
        }
    }
}
