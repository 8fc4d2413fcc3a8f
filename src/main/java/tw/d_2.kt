package tw

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe

/**
 * kotlin-reflect's Java-to-Kotlin class map: [j] maps each mutable collection class
 * (MutableList ...) to its read-only one, built from the library's mutability mappings.
 */
object d_2 {
    @JvmField
    val j: Map<FqNameUnsafe, FqName> = JavaToKotlinClassMap.INSTANCE.getMutabilityMappings().associate { (_, readOnly, mutable) ->
        mutable.asSingleFqName().toUnsafe() to readOnly.asSingleFqName()
    }
}
