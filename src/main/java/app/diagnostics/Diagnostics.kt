package app.diagnostics

import android.util.Log

/** Warnings of the analytics client, written to the Android log under the client's tag. */
object Diagnostics {

    @JvmStatic
    fun warn(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }
}
