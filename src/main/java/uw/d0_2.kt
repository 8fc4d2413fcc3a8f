package uw

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** A kotlin-reflect module; [k] gives its built-in types. */
class d0_2(@JvmField val module: ModuleDescriptor) {
    fun k(): BuiltIns = BuiltIns(module.builtIns)

    /** The module's built-ins: [g] the type of a primitive, [q] the array type of a primitive. */
    class BuiltIns(private val builtIns: KotlinBuiltIns) {
        fun g(type: PrimitiveType): SimpleType = builtIns.getPrimitiveKotlinType(type)

        fun q(type: PrimitiveType): SimpleType = builtIns.getPrimitiveArrayKotlinType(type)
    }
}
