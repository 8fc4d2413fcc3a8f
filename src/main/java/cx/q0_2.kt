@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cx

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.name.Name

/** kotlin-reflect's special signatures: [j] the JVM signatures of built-in functions with another JVM name. */
object q0_2 {
    @JvmStatic
    val j: Map<String, Name>
        get() = SpecialGenericSignatures.SIGNATURE_TO_JVM_REPRESENTATION_NAME
}
