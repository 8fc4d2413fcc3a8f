package nf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt

/** kotlin-reflect's method signature mapping: [B] the JVM signature of a function, or null. */
object b_2 {
    @JvmStatic
    fun B(descriptor: CallableDescriptor): String? = MethodSignatureMappingKt.computeJvmSignature(descriptor)
}
