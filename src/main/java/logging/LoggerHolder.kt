package logging

/**
 * The shared logger for code that is not handed one (views, static helpers, listeners). It holds
 * the logger the application created last; until then it is null and such code skips logging.
 */
object LoggerHolder {
    @JvmField
    @Volatile
    var logger: Logger2? = null
}
