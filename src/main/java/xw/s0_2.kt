package xw

/** kotlin-reflect's function descriptor. */
typealias s0_2 = kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
