package v2

/** An offset packed as two ints in [a]. */
class k_2(@JvmField val a: Long)
