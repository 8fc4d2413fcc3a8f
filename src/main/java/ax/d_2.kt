package ax

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** kotlin-reflect's reflection class helpers: [b] the JVM descriptor of a class, [a] its class id. */
object d_2 {
    @JvmStatic
    fun b(type: Class<*>): String = ReflectClassUtilKt.getDesc(type)

    @JvmStatic
    fun a(type: Class<*>): ClassId = ReflectClassUtilKt.getClassId(type)
}
