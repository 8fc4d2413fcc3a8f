package app.dispatch

import app.model.ItemPayload
import app.result.LoadSource
import app.result.MCResult
import io.reactivex.rxjava3.core.ObservableEmitter as e_2
import io.reactivex.rxjava3.core.ObservableOnSubscribe as g_2

/**
 * Emits the cached single for [trendingQuery] and completes.
 *
 * [type] = 0 reads the in-memory repository and emits only when it has an entry;
 * any other value reads the offline repository.
 */
class CacheSingleSubscriber(
    val fetchSingleUseCase: FetchSingleUseCase,
    val trendingQuery: String,
    val type: Int
) : g_2<MCResult> {
    override fun subscribe(item: e_2<MCResult>) {
        when (type) {
            0 -> {
                val single = fetchSingleUseCase.inMemoryDataFeedRepository.findSingle(trendingQuery)
                // A missing in-memory entry emits nothing, so the offline source later in the
                // chain can supply it.
                if (single != null) {
                    item.onNext(MCResult(ItemPayload(single, null), type = LoadSource.CACHE))
                }
                item.onComplete()
            }

            else -> {
                // Every type other than 0 lands here, and the result is tagged OFFLINE_CACHE
                // rather than CACHE.
                val single = fetchSingleUseCase.offlineFeedRepository.getSingle(trendingQuery)
                item.onNext(MCResult(ItemPayload(single, null), type = LoadSource.OFFLINE_CACHE))
                item.onComplete()
            }
        }
    }
}
