package app.sink

import g00.h0_2
import g00.j_2
import g00.q_2
import java.io.IOException

/**
 * Forwards to the delegate and reports I/O failures to [onException] instead of throwing them.
 * After a failure, writes are discarded; for [kind] 0 flush and close are still forwarded.
 */
class ExceptionHandlingSink constructor(
    delegate: h0_2,
    val onException: (IOException) -> Unit,
    val kind: Int,
) : q_2(delegate) {

    var hasFailed: Boolean = false

    override fun p(source: j_2, byteCount: Long) {
        if (this.hasFailed) {
            // The bytes are still drained from the source, so the caller sees the write as
            // consumed and does not retry or grow the buffer.
            source.skip(byteCount)
            return
        }

        try {
            super.p(source, byteCount)
        } catch (e: IOException) {
            this.hasFailed = true
            this.onException(e)
        }
    }

    override fun flush() {
        // With kind 0, flush and close still reach the delegate after a failure, so it can release
        // resources; any other kind treats a failed sink as inert.
        if (this.kind != 0 && this.hasFailed) {
            return
        }

        try {
            super.flush()
        } catch (e: IOException) {
            this.hasFailed = true
            this.onException(e)
        }
    }

    override fun close() {
        if (this.kind != 0 && this.hasFailed) {
            return
        }

        try {
            super.close()
        } catch (e: IOException) {
            this.hasFailed = true
            this.onException(e)
        }
    }

}
