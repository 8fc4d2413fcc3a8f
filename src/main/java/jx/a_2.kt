package jx

/** kotlin-reflect's Java annotation. */
typealias a_2 = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
