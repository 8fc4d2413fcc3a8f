package app.source

/** Builds the object it provides from the dependencies it holds. */
interface InstanceSource {
    fun buildConfig(): Any
}
