package sx

import kotlin.reflect.jvm.internal.impl.name.FqName

/** A kotlin-reflect full name: [d] whether it is the root, [e] its parent, [b] its text. */
data class c_2(@JvmField val fqName: FqName) {
    fun d(): Boolean = fqName.isRoot

    fun e(): c_2 = c_2(fqName.parent())

    fun b(): String = fqName.asString()
}
