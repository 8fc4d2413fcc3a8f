/*
 * Acts only on the download-change callback d and ignores the other u5.g_2 callbacks. Ids that
 * reach state 5 are kept in removeRequestIds so that, while removals are pending, a finished
 * download is not passed on as new media. States 3 and unlisted states report downloads at 99
 * percent or more to service.downloadRepository on the service's coroutine scope, state 4 passes a
 * failure text to notificationHelper, and state 2 drops the id from the list.
 */
package download

import android.content.Context
import com.daltetia.android.R
import com.daltetia.android.mediaplayer.download.MCDownloadService
import kotlinx.coroutines.launch

class MediaDownloadListener(
  private val service: MCDownloadService,
  context: Context,
  private val notificationHelper: i.w0_2
) : u5.g_2 {

  private val appContext: Context = context.applicationContext
  /**
   * A list, not a set: an id added twice by state 5 needs two removals.
   */
  private val removeRequestIds = ArrayList<String>()

  override fun a(downloadManager: u5.i_2) { }

  override fun b() { }

  override fun c(downloadManager: u5.i_2, flag: Boolean) { }

  override fun e() { }

  override fun f() { }

  override fun g() { }

  override fun d(downloadManager: u5.i_2, download: u5.d_2) {
    service.logger.log("MCDownloadService",
      "onDownloadChanged: download id: ${download.a.d}: removeRequestId: ${removeRequestIds}: state: ${download.b}; downloadPercent: ${download.h.b}"
    )

    when (download.b) {
      2 -> {
        removeRequestIds.remove(download.a.d)
      }
      // Completed
      3 -> {
        service.logger.log("MCDownloadService",
          "onDownloadChanged: ---COMPLETED id: ${download.a.d}: removeRequestId: ${removeRequestIds}: state: ${download.b}; downloadPercent: ${download.h.b}"
        )
        service.scope.value.launch {
          val mediaId = download.a.d
          val isRemoved = removeRequestIds.remove(mediaId)
          // Example: with A and B pending, A finishing removes A and leaves [B], so nothing is
          // reported; an id never in the list is reported even if others are pending.
          if (removeRequestIds.isEmpty() || !isRemoved) {
            if (download.h.b >= 99F) {
              service.downloadRepository.onNewMediaDownloaded(mediaId)
            }
          }
        }
      }
      // Failed
      4 -> {
        notificationHelper.l(
          appContext,
          R.drawable.ic_app_logo_blue_25_24,
          "Media ID: ${download.a.d}",
          R.string.exo_download_failed,
          0,
          0,
          false,
          false,
          true
        )
      }
      // Being removed
      5 -> {
        removeRequestIds.add(download.a.d)
      }
      else -> {
        service.logger.log("MCDownloadService",
          "onDownloadChanged: ---ELSE id: ${download.a.d}: removeRequestId: ${removeRequestIds}: state: ${download.b}; downloadPercent: ${download.h.b}"
        )
        service.scope.value.launch {
          val mediaId = download.a.d
          // Unlike state 3, the id only leaves the list once progress reaches 99.
          if (download.h.b >= 99F) {
            val isRemoved = removeRequestIds.remove(mediaId)
            if (removeRequestIds.isEmpty() || !isRemoved) {
              service.downloadRepository.onNewMediaDownloaded(mediaId)
            }
          }
        }
      }
    }
  }
}
