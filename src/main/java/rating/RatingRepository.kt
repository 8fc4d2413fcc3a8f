package rating

import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import app.model.ItemPayload
import app.result.LoadSource
import app.result.MCResult
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * The source BaseObservableUseCase builds when it has no cached one (kind 25, the only kind
 * called): emits what the use case's runWork(params) returns, when it is not null, as a cached
 * MCResult (as the use cases' own cache emitters do), then completes. What runWork throws
 * reaches the subscriber's onError (Observable.create passes it on).
 */
class RatingRepository(
    private val kind: Int,
    private val useCase: BaseObservableUseCase,
    private val params: CacheConfig?
) : ObservableOnSubscribe<MCResult> {

    override fun subscribe(emitter: ObservableEmitter<MCResult>) {
        val value = useCase.runWork(params)
        if (value != null) emitter.onNext(MCResult(ItemPayload(value, null), type = LoadSource.CACHE))
        emitter.onComplete()
    }
}
