package bufferutil

import java.util.concurrent.atomic.AtomicReference

/** The temporary array reused while a ByteBuffer is copied to or from a stream. */
object EmptyBufferHolder {
    @JvmField
    val bufferRef = AtomicReference<ByteArray>()
}
