package yy

/** Markers of the buffered channel: [l] stands where a receive got no element (nothing to hand back as undelivered). */
object k_2 {
    @JvmField
    val l: Any = Any()
}
