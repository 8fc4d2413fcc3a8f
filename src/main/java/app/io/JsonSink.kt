package app.io

import okio.BufferedSink

/** The UTF-8 sink a JSON writer writes its text to. */
class JsonSink(private val sink: BufferedSink) {
    fun writeByte(b: Int) {
        sink.writeByte(b)
    }

    fun writeString(string: String) {
        sink.writeUtf8(string)
    }

    /** Writes string[beginIndex, endIndex). */
    fun writeSubstring(beginIndex: Int, endIndex: Int, string: String) {
        sink.writeUtf8(string, beginIndex, endIndex)
    }
}
