/*
 * Suspend use case that asks the media download store whether the given string's media is
 * downloaded.
 */
package app.talrezo

import app.coroutines.SuspendUseCase
import app.store.MediaDownloadStore

class IsMediaDownloadedUseCase(@JvmField val offlineMediaRepository: MediaDownloadStore) : SuspendUseCase<String, Any?>() {

  override suspend fun resolveWith(params: String): Any? {
    return offlineMediaRepository.isMediaDownloaded(params)
  }
}
