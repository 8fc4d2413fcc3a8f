/*
 * Wraps Glide for the application context. One method posts a clear of Glide's memory cache to the
 * main looper; the other logs a URL and loads it into Glide's caches without displaying it.
 */
package ui.display

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import logging.LoggerHolder as ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImagePreloader(val applicationContext: Context) {
    /**
     * Returns at once; the clear runs later, on the main thread.
     */
    fun runOnMainThread() {
        // The task (StartupTask kind 3) is Glide's clearMemory, which must run on the main thread.
        Handler(Looper.getMainLooper()).post { Glide.get(applicationContext).clearMemory() }
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source data and the transformed images on disk. The log
     * call is skipped when the holder's logger is null.
     */
    fun preload(url: String) {
        val context: Context = applicationContext
        ImageLoader.logger?.log("g", "preload - url: $url")
        Glide.with(context)
            .load(Uri.parse(url))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }
}
