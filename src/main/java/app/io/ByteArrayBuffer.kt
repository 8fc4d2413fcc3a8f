package app.io

/** An in-memory byte buffer (okio's). */
typealias ByteArrayBuffer = okio.Buffer
