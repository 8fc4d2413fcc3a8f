package fallback

import io.sentry.ILogger
import io.sentry.util.LogUtils

/** What runs when a hint is not of the expected type. */
object HintFallbacks {
    /** Logs that [value] is not a [type]. */
    @JvmStatic
    fun handleMismatch(logger: ILogger, type: Class<*>, value: Any?) {
        LogUtils.logNotInstanceOf(type, value, logger)
    }
}
