package ax

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

/** A Java class read through reflection (kotlin-reflect's ReflectJavaClass): [a] the class, [b] its full name. */
class q_2(@JvmField val a: Class<*>) : jx.g_2 {
    fun b(): sx.c_2? = sx.c_2(ReflectClassUtilKt.getClassId(a).asSingleFqName())
}
