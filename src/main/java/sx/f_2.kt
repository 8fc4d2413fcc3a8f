package sx

import kotlin.reflect.jvm.internal.impl.name.Name

/** A kotlin-reflect simple name; [b] its text, [e] the name of an identifier. */
data class f_2(@JvmField val name: Name) {
    fun b(): String = name.asString()

    companion object {
        @JvmStatic
        fun e(identifier: String): f_2 = f_2(Name.identifier(identifier))
    }
}
