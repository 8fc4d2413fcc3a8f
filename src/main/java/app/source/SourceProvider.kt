package app.source

import java.io.File

/** Opens a file as the data a file loader hands on, and closes that data again. */
interface SourceProvider {
    fun getDataClass(): Class<*>

    fun closeResource(data: Any)

    fun loadFromFile(file: File): Any
}
