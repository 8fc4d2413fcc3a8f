package lx

import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents

/** kotlin-reflect's signature building: [j] the internal name of a java.util class. */
object s_2 {
    @JvmStatic
    fun j(name: String): String = SignatureBuildingComponents.INSTANCE.javaUtil(name)
}
