package app.loader

/** Turns the bytes of a byte-array model into the data a Glide loader hands on (a ByteBuffer). */
interface ByteArrayConverter {
    fun wrapBuffer(arg: ByteArray): Any
}
