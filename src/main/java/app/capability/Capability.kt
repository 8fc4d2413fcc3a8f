package app.capability

/** A data source that says which class of data it produces (a ByteBuffer or an InputStream). */
interface Capability {
    fun getStreamType(): Class<*>
}
