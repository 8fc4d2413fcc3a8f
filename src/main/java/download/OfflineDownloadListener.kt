/*
 * Receives download-manager callbacks, acting only in d, and turns the manager's download list
 * into an average percentage for the offline item view model. d and updateAndReschedule both call
 * updateDownloadStatus. updateAndReschedule then posts DispatchRunnable case 0 back to itself
 * after 1000 ms on the current Looper, so polling repeats until downloadManager.a() returns true.
 * The shared state lives on presenter: its offlineDownloadListener supplies chapter ids and the
 * view model, and addedMediaIds covers chapters that the manager does not list.
 */
package download

import android.os.Handler
import android.os.Looper
import app.collection.viewmodel.OfflineItemViewModel
import logging.LoggerHolder as ShortcutHelper
import logging.Logger2
import u5.d_2
import u5.g_2
import u5.i_2

class OfflineDownloadListener(val presenter: MediaDownloadManager) : g_2 {
    override fun a(downloadManager: i_2) = Unit

    override fun b() = Unit

    override fun c(downloadManager: i_2, flag: Boolean) = Unit

    override fun d(downloadManager: i_2, download: d_2) {
        (presenter.logger as Logger2).log("MCMediaDownloadManager", "onDownloadChanged - ${download.b}; id: ${download.a.d}");
        val status = download.b;
        // Statuses 0 and 5 are ignored. For any other status, the states are refreshed first only
        // when this download's h.b is below 95.0: 94.9 refreshes and 95.0 does not. The polling
        // step then runs, which refreshes again while a() is false.
        if (status != 5 && status != 0) {
            if (download.h.b < 95.0f) {
                updateDownloadStatus(downloadManager)
            }
            updateAndReschedule(downloadManager)
        }
    }

    override fun e() = Unit

    override fun f() = Unit

    override fun g() = Unit

    fun updateAndReschedule(downloadManager: i_2) {
        (presenter.logger as Logger2).log("MCMediaDownloadManager", "setOfflineDownloadListener - updateAndReSchedule ${System.identityHashCode(this)}; downloadManager isIdle: ${downloadManager.a()}");
        // When a() is true, nothing is refreshed and nothing is posted, which ends the loop.
        if (!downloadManager.a()) {
            updateDownloadStatus(downloadManager)
            // With no Looper on the calling thread, nothing is posted, and polling stops after
            // this call.
            Looper.myLooper()?.let {
                Handler(it).postDelayed(
                    DispatchRunnable(
                        0,
                        this@OfflineDownloadListener,
                        downloadManager
                    ), 1000
                )
            }
        }
    }

    fun updateDownloadStatus(downloadManager: i_2) {
        val offlineDownloadListener = presenter.offlineDownloadListener
        // Does nothing while presenter has no offlineDownloadListener.
        if (offlineDownloadListener != null) {
            (presenter.logger as Logger2).log(
                "MCMediaDownloadManager",
                "setOfflineDownloadListener - updateDownloadStatus ${System.identityHashCode(this)}"
            )
            val downloadItems = downloadManager.l;
            val currentChapterIds = presenter.offlineDownloadListener?.getChapterIds()
            // Each chapter id maps to the first manager item whose a.d matches, taking its status
            // and its h.b percent. Otherwise, a chapter in addedMediaIds counts as state 3 at 100
            // percent. Any other chapter is dropped.
            val downloadStates = currentChapterIds?.map { chapterId ->
                val matchingItem = downloadItems.find { it.a.d == chapterId }
                if (matchingItem != null) {
                    DownloadState(state = matchingItem.b, chapterId = chapterId, percentDownloaded = matchingItem.h.b)
                } else if (presenter.addedMediaIds.contains(chapterId)) {
                    DownloadState(state = 3, chapterId = chapterId, percentDownloaded = 100f)
                } else null
            }?.filterNotNull()
            (presenter.logger as Logger2).log(
                "MCMediaDownloadManager",
                "setOfflineDownloadListener - updateDownloadStatus downloadStates: ${downloadStates} - ${
                    System.identityHashCode(
                        this
                    )
                }"
            )
            if (downloadStates != null) {
                // getChapterIds() is read a second time, and the states are filtered against that
                // newer result.
                val jsCurrentChapterIds = offlineDownloadListener.getChapterIds()
                val currentChaptersDownloadStates =
                    downloadStates.filter { it.chapterId in jsCurrentChapterIds }

                val offlineItemViewModel = offlineDownloadListener.itemViewModel
                (offlineDownloadListener.logger as Logger2).log(
                    offlineItemViewModel.tag,
                    "setOfflineDownloadListener - onDownloadChanged: states: ${downloadStates.size}; current states: ${currentChaptersDownloadStates.size}; currentChapterIds: ${jsCurrentChapterIds.size}; isAddRequested: ${offlineItemViewModel.offlineAvailable}"
                )
                if (currentChaptersDownloadStates.isNotEmpty()) {
                    ShortcutHelper.logger?.let {
                        (it as Logger2).log(
                            offlineItemViewModel.tag,
                            "setOfflineDownloadListener - currentChaptersDownloadStates is NOT Empty"
                        )
                    }

                    // This is an integer average: each percent is truncated before summing. For
                    // example, 100.0 and 49.9 give (100 + 49) / 2 = 74. The divisor is non-zero
                    // because the list was checked as non-empty.
                    val averagePercentDownloaded =
                        currentChaptersDownloadStates.map { it.percentDownloaded.toInt() }
                            .sum() / currentChaptersDownloadStates.size

                    ShortcutHelper.logger?.let {
                        (it as Logger2).log(
                            offlineItemViewModel.tag,
                            "setOfflineDownloadListener - currentChaptersDownloadStates is NOT Empty; percentage: $averagePercentDownloaded"
                        )
                    }

                    // The callback, if set, receives the average before downloadInProgress is
                    // updated. Only an average of exactly 100 sets that flag to false.
                    offlineItemViewModel.resultCallback?.invoke(averagePercentDownloaded)
                    if (averagePercentDownloaded == 100) {
                        offlineItemViewModel.downloadInProgress = false
                    } else {
                        offlineItemViewModel.downloadInProgress = true
                    }
                }
            }
        }
    }

}
