package app.util

/** Refusals of values a measured body cannot hold. */
object Outlines {
    /** A file upload has no length known before it is sent, so a body that carries one is refused. */
    @JvmStatic
    fun reject(upload: Any?) {
        throw IllegalStateException("FileUpload is not supported when measuring the body length: $upload")
    }
}
