package rw

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/** A JVM primitive type; [u] is its Kotlin primitive type. */
class k_2(@JvmField val jvmType: JvmPrimitiveType) {
    fun u(): PrimitiveType = jvmType.primitiveType
}
