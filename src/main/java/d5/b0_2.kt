package d5

import android.content.Context
import android.net.http.HttpEngine
import android.os.Build

/** The platform HTTP stack ([HttpEngine], API 34 and up). */
object b0_2 {
    /** Checks that the platform has [HttpEngine]. */
    @JvmStatic
    fun j() = check(Build.VERSION.SDK_INT >= 34) { "HttpEngine needs API 34" }

    /** A builder of the platform's HTTP engine. */
    @JvmStatic
    fun c(context: Context): HttpEngine.Builder = HttpEngine.Builder(context)
}
