/*
 * Suspend use case that takes no input and returns the store's downloaded media list, untyped.
 */
package app.talrezo

import app.coroutines.SuspendUseCase
import app.store.MediaDownloadStore

class GetDownloadedMediaListUseCase(@JvmField val offlineMediaRepository: MediaDownloadStore) : SuspendUseCase<Unit, Any?>() {

  override suspend fun resolveWith(params: Unit): Any? {
    return offlineMediaRepository.getDownloadedMediaList()
  }
}
