package ax

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * A value parameter of a Java method (kotlin-reflect's ReflectJavaValueParameter): [a] is its type,
 * an [s_2] when it names a class or a type variable, else the reflected type itself.
 */
class f0_2(type: Type) {
    @JvmField
    val a: Any? = if (type is Class<*> && (type.isPrimitive || type.isArray) || type is GenericArrayType || type is WildcardType) {
        type
    } else {
        s_2(type)
    }
}
