/*
 * Serves a MediaDataSource's random reads from an in-memory ByteBuffer, moving the buffer's
 * position on each read.
 */
package app.media

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media data read from [buffer], from position 0 up to its limit. */
class ByteBufferMediaSource(private val buffer: ByteBuffer) : MediaDataSource() {

    override fun readAt(position: Long, data: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        buffer.position(position.toInt())
        // A read near the end is cut short: with limit 100, position 90 and size 20, it returns
        // 10.
        val count = minOf(size, buffer.remaining())
        buffer.get(data, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
