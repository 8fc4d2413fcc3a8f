package app.util

import java.util.concurrent.TimeUnit

/** The Unix timestamp (whole seconds) of [timeMillis], an epoch time in milliseconds as the app stores it. */
fun toTimestamp(timeMillis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(timeMillis)
