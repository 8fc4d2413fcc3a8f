package app.metrics

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** Passes bytes on to [delegate] and counts them in [bytesWritten]. */
class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
    @JvmField
    var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        bytesWritten += byteCount
    }
}
