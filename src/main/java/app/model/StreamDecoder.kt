package app.model

import app.load.Options
import java.io.File

/** Writes data to a file of Glide's disk cache; false when it could not be written. */
interface StreamDecoder {
    fun encodeToFile(data: Any, file: File, options: Options): Boolean
}
