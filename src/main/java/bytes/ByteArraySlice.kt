package bytes

/** The part of [data] a ByteBuffer spans: from [offset], [limit] bytes. */
class ByteArraySlice(@JvmField val data: ByteArray, @JvmField val offset: Int, @JvmField val limit: Int)
