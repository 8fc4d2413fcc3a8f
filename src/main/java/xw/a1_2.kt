package xw

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

/** A value parameter whose position [T] is looked up in another function's parameters. */
class a1_2(@JvmField val parameter: ValueParameterDescriptor) {
    @JvmField
    val T: Int = parameter.index
}
