package zw

/** A compiled Kotlin class read through Java reflection; [a] is the class. */
class c_2(@JvmField val a: Class<*>) : lx.e0_2
