package v2

/** Layout constraints, packed in [a]. */
class l_2(@JvmField val a: Long)
