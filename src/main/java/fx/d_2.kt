package fx

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/**
 * The state kotlin-reflect's LazyJavaAnnotations keeps private: [d] the resolver context the
 * annotations are resolved in, [i] whether they were freshly resolved.
 */
class d_2(@JvmField val d: LazyJavaResolverContext, @JvmField val i: Boolean)
