package geometry

/** A point packed as two floats: x in the high 32 bits, y in the low 32. */
class PackedPoint(@JvmField val packedValue: Long) {
    companion object {
        /** No point. */
        const val UNSPECIFIED: Long = 0x7fc000007fc00000L

        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
