package gx

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass

/** A member scope of a Java class (kotlin-reflect's LazyJavaClassMemberScope) for the class [owner]. */
class o_2(
    context: LazyJavaResolverContext,
    owner: i_2,
    javaClass: JavaClass,
    skipRefinement: Boolean,
    mainScope: LazyJavaClassMemberScope?
) {
    val scope = LazyJavaClassMemberScope(context, owner.descriptor, javaClass, skipRefinement, mainScope)
}
