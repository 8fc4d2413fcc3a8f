package r7

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver

/**
 * A kotlin-reflect resolver context by its parts: [a] the components, [b] the type parameter
 * resolver, [c] the default type qualifiers; [context] is the library's context made of them.
 */
class x_2(
    @JvmField val a: JavaResolverComponents,
    @JvmField val b: TypeParameterResolver,
    @JvmField val c: Lazy<JavaTypeQualifiersByElementType?>
) {
    val context: LazyJavaResolverContext = LazyJavaResolverContext(a, b, c)
}
