package gx

/** kotlin-reflect's descriptor of a Java type parameter. */
typealias j0_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
