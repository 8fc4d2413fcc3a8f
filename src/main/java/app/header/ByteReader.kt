package app.header

/** Reads an image header byte by byte; the end of the data throws [EndOfDataException]. */
interface ByteReader {
    fun readUnsignedShort(): Int
    fun readByte(): Short
    fun readFully(offset: Int, buffer: ByteArray): Int
    fun skip(byteCount: Long): Long
}
