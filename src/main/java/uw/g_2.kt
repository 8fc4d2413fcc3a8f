package uw

/** kotlin-reflect's class descriptor. */
typealias g_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
