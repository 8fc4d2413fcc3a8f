package fx

/** kotlin-reflect's Java resolver components. */
typealias a_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
