package xw

/** kotlin-reflect's value parameter descriptor. */
typealias b1_2 = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
