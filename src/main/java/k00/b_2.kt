package k00

import android.util.Log
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import sx.c_2

/**
 * Short-named helpers: [T0] what is left of a kotlin-reflect name after a prefix (FqName.tail);
 * [s0] paging's log line under its "Paging" tag.
 */
object b_2 {
    @JvmStatic
    fun T0(name: c_2, prefix: c_2): c_2 = c_2(FqNamesUtilKt.tail(name.fqName, prefix.fqName))

    /** Logs [message] at [level] under paging's tag, when that tag logs at that level. */
    @JvmStatic
    fun s0(level: Int, message: String) {
        if (Log.isLoggable("Paging", level)) Log.println(level, "Paging", message)
    }
}
