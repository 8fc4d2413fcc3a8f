package l1

/** An offset packed as two floats in [a]. */
class c_2(@JvmField val a: Long)
