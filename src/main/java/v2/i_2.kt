package v2

/** A size packed as two ints in [a]. */
class i_2(@JvmField val a: Long)
