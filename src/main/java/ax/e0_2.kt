package ax

/** kotlin-reflect's Java type parameter. */
typealias e0_2 = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
