package gx

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass

/**
 * A kotlin-reflect Java class descriptor by the state it keeps private: [Y] its context, [W] the
 * Java class, [X] the extra supertype (or null), [f0] its member scope.
 */
class i_2(
    @JvmField val Y: LazyJavaResolverContext,
    containingDeclaration: DeclarationDescriptor,
    @JvmField val W: JavaClass,
    @JvmField val X: ClassDescriptor?
) {
    val descriptor = LazyJavaClassDescriptor(Y, containingDeclaration, W, X)

    val f0: LazyJavaClassMemberScope
        get() = descriptor.unsubstitutedMemberScope
}
