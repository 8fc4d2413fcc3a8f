package app.daily

import app.model.ItemPayload
import app.repository.AppInMemoryRepository
import app.result.LoadSource
import app.result.MCResult
import gv.e_2
import uu.g_2

// Variant 0 emits the daily held in memory (if any), any other variant the one from offline storage.
class DailyEmitter(
  @JvmField val owner: FetchDailyUseCase,
  @JvmField val key: String,
  @JvmField val variant: Int
) : g_2 {

  override fun l(emitter: e_2) {
    when (variant) {
      0 -> {
        // This cast assumes the repository is an AppInMemoryRepository; any other type throws
        // ClassCastException.
        val daily = (owner.inMemoryDataFeedRepository as AppInMemoryRepository).findDaily(key)
        if (daily != null) {
          emitter.d(
            MCResult(
              payload = ItemPayload(dailyFacet = daily),
              source = LoadSource.CACHE
            )
          )
        }
        // Completion is signalled whether or not a daily was found in memory.
        emitter.b()
      }
      else -> {
        // Emitted unconditionally, whatever getDaily returns for this key.
        emitter.d(
          MCResult(
            payload = ItemPayload(dailyFacet = owner.offlineFeedRepository.getDaily(key)),
            source = LoadSource.OFFLINE_CACHE
          )
        )
        emitter.b()
      }
    }
  }
}
