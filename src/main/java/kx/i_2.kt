package kx

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

/** kotlin-reflect's predefined enhancement qualifiers: [b] not null, not platform. */
object i_2 {
    @JvmField
    val b = JavaTypeQualifiers(NullabilityQualifier.NOT_NULL, null, false, false)
}
