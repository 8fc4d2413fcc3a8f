package io.sentry.android.replay

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

/**
 * Stands for Sentry's scope persistence (the scope observer that keeps the scope on disk for the
 * next launch): [b] the SDK options, [j] writes one scope entity as JSON into the options' cache
 * directory under ".scope-cache", replacing the file before.
 */
class l_2(@JvmField val b: SentryOptions?) {

    fun j(entity: Any, fileName: String) {
        val options = b ?: return
        val cacheDir = options.cacheDirPath ?: return
        val dir = File(cacheDir, ".scope-cache")
        dir.mkdirs()
        val file = File(dir, fileName)
        if (file.exists()) file.delete()
        try {
            OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8).use { writer ->
                options.serializer.serialize(entity, writer)
            }
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, e, "Error persisting entity: %s", fileName)
        }
    }
}
