package ky

/** kotlin-reflect's Kotlin type. */
typealias a0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
