package app.schedule

/** A key ordered by the [time] it is due; the earliest key comes first in a sorted map. */
class ScheduledKey(@JvmField val time: Long) : Comparable<ScheduledKey> {
    override fun compareTo(other: ScheduledKey): Int = time.compareTo(other.time)
}
