package l1

/** An offset packed as two floats in [a] (x in the high 32 bits, y in the low). */
class c_2(@JvmField val a: Long) {

    companion object {
        /** The y of the offset packed in [packed]. */
        @JvmStatic
        fun e(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
