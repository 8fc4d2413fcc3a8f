package util

/** Whole [seconds] as milliseconds (90 gives 90000). */
fun toMillis(seconds: Long): Long = seconds * 1000
