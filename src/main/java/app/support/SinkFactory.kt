package app.support

import okio.BufferedSink
import okio.Sink
import okio.buffer

/** Wraps a sink in okio's buffered sink. */
object SinkFactory {
    @JvmStatic
    fun buffer(sink: Sink): BufferedSink = sink.buffer()
}
