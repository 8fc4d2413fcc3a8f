/*
 * Wraps one daily lookup as an RxJava source. Each subscription reads the owner's repositories
 * synchronously, emits at most one MCResult tagged with its LoadSource, then completes.
 * FetchDailyUseCase chains a variant-0 source before a variant-1 source.
 */
package app.daily

import app.model.ItemPayload
import app.repository.AppInMemoryRepository
import app.result.LoadSource
import app.result.MCResult
import io.reactivex.rxjava3.core.ObservableEmitter as e_2
import io.reactivex.rxjava3.core.ObservableOnSubscribe as g_2

// Variant 0 emits the daily held in memory (if any), any other variant the one from offline storage.
class DailyEmitter(
  @JvmField val owner: FetchDailyUseCase,
  @JvmField val key: String,
  @JvmField val variant: Int
) : g_2<MCResult> {

  override fun subscribe(emitter: e_2<MCResult>) {
    when (variant) {
      0 -> {
        // Throws ClassCastException unless the owner's in-memory repository is an
        // AppInMemoryRepository.
        val daily = (owner.inMemoryDataFeedRepository as AppInMemoryRepository).findDaily(key)
        if (daily != null) {
          emitter.onNext(
            MCResult(
              ItemPayload(daily, null),
              type = LoadSource.CACHE
            )
          )
        }
        // Completes even on a miss, so a source concatenated after this one still runs.
        emitter.onComplete()
      }
      else -> {
        // Emits whatever getDaily returns, with no null check.
        emitter.onNext(
          MCResult(
            ItemPayload(owner.offlineFeedRepository.getDaily(key), null),
            type = LoadSource.OFFLINE_CACHE
          )
        )
        emitter.onComplete()
      }
    }
  }
}
