/*
 * Suspend use case that hands a set of strings to the media download store as deleted downloaded
 * media.
 */
package app.talrezo

import app.coroutines.SuspendUseCase
import app.store.MediaDownloadStore

class DeleteDownloadedMediaUseCase(@JvmField val offlineMediaRepository: MediaDownloadStore) : SuspendUseCase<Set<String>, Unit>() {

  override suspend fun resolveWith(params: Set<String>) {
    offlineMediaRepository.onDownloadedMediaDeleted(params)
  }
}
