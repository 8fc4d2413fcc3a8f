/*
 * Wraps a media3 DownloadManager so the app sees downloads only through this package's types. Each
 * media3 Download becomes a d_2 snapshot, and each manager callback is passed to a g_2 listener
 * along with this wrapper rather than the media3 manager. The one manager built here backs the
 * idle check, the download list and every listener added.
 */
package u5

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import java.util.concurrent.Executor

/**
 * The download manager: media3's [DownloadManager] writing into [cache], its index kept in
 * [databaseProvider], fetching through [upstreamFactory] on [executor].
 */
class i_2(
    context: Context,
    databaseProvider: DatabaseProvider,
    cache: Cache,
    upstreamFactory: DataSource.Factory,
    executor: Executor,
) {

    /**
     * Built as soon as i_2 is constructed; a(), l and every listener use this single instance.
     */
    @JvmField
    val manager = DownloadManager(context, databaseProvider, cache, upstreamFactory, executor)

    /** Whether no download is running or waiting. */
    fun a(): Boolean = manager.isIdle

    /** The downloads queued, running, stopped or failed. */
    val l: List<d_2>
        get() = manager.currentDownloads.map { d_2(it) }

    /** Tells [listener] about this manager's downloads. */
    fun addListener(listener: g_2) = manager.addListener(Callbacks(listener))

    /**
     * Inner, so each callback can hand the listener the enclosing i_2 instead of the media3
     * manager it receives.
     */
    private inner class Callbacks(private val listener: g_2) : DownloadManager.Listener {
        override fun onInitialized(downloadManager: DownloadManager) = listener.a(this@i_2)

        override fun onIdle(downloadManager: DownloadManager) = listener.b()

        override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) =
            listener.c(this@i_2, downloadsPaused)

        // finalException is dropped; the listener gets a new d_2 holding the state, request and
        // percent at this moment.
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) =
            listener.d(this@i_2, d_2(download))

        // The removed download, the requirements and the waiting flag below are not passed on; the
        // listener only learns that the event happened.
        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) = listener.e()

        override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) =
            listener.f()

        override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) =
            listener.g()
    }
}
