package com.bumptech.glide.load.data

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import java.io.Closeable
import java.io.InputStream

/**
 * Glide's asset path fetcher under its obfuscated name: [kind] 0 opens the asset as a stream
 * (StreamAssetPathFetcher), any other kind as a file descriptor (FileDescriptorAssetPathFetcher).
 */
class k_2(assetManager: AssetManager, assetPath: String, private val kind: Int) :
    AssetPathFetcher<Any>(assetManager, assetPath) {

    override fun loadResource(assetManager: AssetManager, path: String): Any =
        if (kind == 0) assetManager.open(path) else assetManager.openFd(path)

    override fun close(data: Any) {
        (data as Closeable).close()
    }

    override fun getDataClass(): Class<Any> {
        @Suppress("UNCHECKED_CAST")
        return (if (kind == 0) InputStream::class.java else AssetFileDescriptor::class.java) as Class<Any>
    }
}
