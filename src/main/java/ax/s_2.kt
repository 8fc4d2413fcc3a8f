package ax

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A Java type that names a classifier (kotlin-reflect's ReflectJavaClassifierType): [b] is the
 * class it names (an [q_2]) or its type variable.
 */
class s_2(type: Type) : jx.i_2 {
    @JvmField
    val b: Any? = when (type) {
        is Class<*> -> q_2(type)
        is ParameterizedType -> q_2(type.rawType as Class<*>)
        else -> type
    }
}
