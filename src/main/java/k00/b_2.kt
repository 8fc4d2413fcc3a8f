package k00

import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import sx.c_2

/** kotlin-reflect's name helpers: [T0] what is left of [name] after [prefix] (FqName.tail). */
object b_2 {
    @JvmStatic
    fun T0(name: c_2, prefix: c_2): c_2 = c_2(FqNamesUtilKt.tail(name.fqName, prefix.fqName))
}
