package app.load

import app.engine.LoadCallback
import java.io.File

/** Glide's disk cache: the file stored for a key, and a write under a key. */
interface CacheStrategy {
    fun onLoadStarted(key: Key, callback: LoadCallback)

    fun getCacheFile(key: Key): File?
}
