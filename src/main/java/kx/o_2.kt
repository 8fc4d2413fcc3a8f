package kx

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

/**
 * A predefined enhancement of a Java function being built, as kotlin-reflect's
 * FunctionEnhancementBuilder does (its builder is not public there): [c] sets the return type
 * ([returnType]) and the qualifiers of the type and its arguments ([returnQualifiers]).
 */
class o_2(@JvmField val functionName: String) {
    var returnType: String? = null
    var returnQualifiers: List<JavaTypeQualifiers> = emptyList()

    fun c(type: String, vararg qualifiers: JavaTypeQualifiers) {
        returnType = type
        returnQualifiers = qualifiers.toList()
    }
}
