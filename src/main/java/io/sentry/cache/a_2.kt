package io.sentry.cache

import io.sentry.SentryOptions
import java.io.File

/** Sentry's scope-cache files: [a] deletes one under the options' cache directory. */
object a_2 {
    @JvmStatic
    fun a(options: SentryOptions?, dirName: String, fileName: String) {
        val cacheDir = options?.cacheDirPath ?: return
        File(File(cacheDir, dirName), fileName).delete()
    }
}
