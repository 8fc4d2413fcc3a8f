package download

import app.collection.viewmodel.OfflineDownloadListener as OfflineDownloadCallback

/**
 * The media download manager as the offline view models hold it: caches a content's media for
 * offline playback, removes it again, and reports download progress to one offline listener.
 */
interface MediaDownloadManager2 {

    /** Replaces the listener told about download progress; null detaches it. */
    fun setOfflineDownloadListener(listener: OfflineDownloadCallback?)

    /** Queues the downloads of a single, bundle or daily and preloads their images. */
    suspend fun cacheMedia(mcContent: Any?)

    /** Removes the downloaded chapters of a single or bundle. */
    suspend fun removeDownloadsFor(mcContent: Any)
}
