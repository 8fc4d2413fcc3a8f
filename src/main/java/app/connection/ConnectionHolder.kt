package app.connection

import android.os.Handler
import android.os.IBinder
import android.util.Log
import java.util.Locale

/**
 * Stands for the Play library's service-connection manager: keeps the bound service, and the tasks
 * waiting for it; connection events are handled on [handler]'s thread.
 */
class ConnectionHolder(val logger: Logger, private val handler: Handler) {
    var service: IBinder? = null
    val pendingTasks = ArrayList<Runnable>()

    fun handler(): Handler = handler

    /** Debug log with a format string, under [tag]. */
    class Logger(private val tag: String) {
        fun d(format: String, vararg args: Any?) {
            if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(Locale.US, format, *args))
        }
    }
}
