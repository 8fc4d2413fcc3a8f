package logging

import android.util.Log

/**
 * The app's logger: every call writes one line to logcat under the caller's tag, at the level
 * its name gives. It is created once by the application component and handed to view models,
 * use cases, repositories and screens.
 *
 * The same logger is looked for under several names in the code (`app.logging.Logger2`,
 * `logging.Logger`, `AppLogger`, ...); those callers import this class. The short and long
 * method names (`d`/`debug`/`log`, `i`/`info`, `w`/`warn`, `error`/`logError`/`exception`) are
 * the same levels, and the `lazy` forms build their message only when the line is written.
 */
open class Logger2 {

    init {
        // Code that is not handed a logger reads the shared one from LoggerHolder.
        LoggerHolder.logger = this
    }

    /** Debug line, the level most calls use. */
    @JvmOverloads
    open fun log(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.DEBUG, tag, message, throwable)

    @JvmOverloads
    open fun debug(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.DEBUG, tag, message, throwable)

    @JvmOverloads
    open fun d(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.DEBUG, tag, message, throwable)

    /** Short name of [log] that some callers use. */
    @JvmOverloads
    open fun a(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.DEBUG, tag, message, throwable)

    @JvmOverloads
    open fun i(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.INFO, tag, message, throwable)

    @JvmOverloads
    open fun info(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.INFO, tag, message, throwable)

    @JvmOverloads
    open fun w(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.WARN, tag, message, throwable)

    @JvmOverloads
    open fun warn(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.WARN, tag, message, throwable)

    @JvmOverloads
    open fun error(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.ERROR, tag, message, throwable)

    @JvmOverloads
    open fun logError(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.ERROR, tag, message, throwable)

    @JvmOverloads
    open fun exception(tag: String, message: String, throwable: Throwable? = null) =
        write(Log.ERROR, tag, message, throwable)

    /** Lazy forms: [message] is called only when the line is written. */
    open fun logLazy(message: () -> String, tag: String) = writeLazy(Log.DEBUG, tag, message)

    open fun lazyLog(message: () -> String, tag: String) = writeLazy(Log.DEBUG, tag, message)

    open fun debugLazy(message: () -> String, tag: String) = writeLazy(Log.DEBUG, tag, message)

    open fun lazyDebug(message: () -> String, tag: String) = writeLazy(Log.DEBUG, tag, message)

    open fun logDeferred(message: () -> String, tag: String) = writeLazy(Log.DEBUG, tag, message)

    open fun track(message: () -> String, tag: String) = writeLazy(Log.DEBUG, tag, message)

    open fun verbose(message: () -> String, tag: String) = writeLazy(Log.VERBOSE, tag, message)

    private fun writeLazy(priority: Int, tag: String, message: () -> String) {
        write(priority, tag, message(), null)
    }

    private fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        val line = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, tag, line)
    }
}
