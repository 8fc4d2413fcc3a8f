package fx

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner

/**
 * The state kotlin-reflect's LazyJavaTypeParameterResolver keeps private: [a] its context, [b] the
 * declaration owning the type parameters, [c] their index offset, [d] each type parameter's
 * position. Resolving hands off to the library's resolver.
 */
class f_2(
    @JvmField val a: r7.x_2,
    @JvmField val b: DeclarationDescriptor,
    owner: JavaTypeParameterListOwner,
    @JvmField val c: Int
) : TypeParameterResolver {
    @JvmField
    val d: Map<JavaTypeParameter, Int> = owner.typeParameters.withIndex().associate { it.value to it.index }

    private val resolver = LazyJavaTypeParameterResolver(a.context, b, owner, c)

    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? =
        resolver.resolveTypeParameter(javaTypeParameter)
}
