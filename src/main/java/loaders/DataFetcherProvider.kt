package loaders

import java.io.File

/** Opens a file as the data a file loader hands on, and closes that data again. */
interface DataFetcherProvider {
    fun getDataClass(): Class<*>

    fun openFileDescriptor(path: File): Any

    fun closeData(data: Any?)
}
