/*
 * Returns an observable of plan results whose source depends on the cache policy: the in-memory
 * session store, the network, or the store followed by the network. Each network emission
 * overwrites the store's item list. Every network chain fires a device registration through
 * RegisterDeviceTask when it completes, fails or is disposed. createSource is the entry point and
 * casts its untyped parameter to CachePolicy.
 */
package plans

import app.device.push.RegisterDeviceUseCase
import app.sleep.CallbackWrapper as ConsumerAdapter
import app.reporting.CrashReporter
import app.repository.SessionRepository as InMemoryRepositoryImpl
import app.repository.SessionStateListener
import app.model.ItemPayload
import app.result.MCResult
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import logging.Logger2
import logging.Logger2 as DefaultLogger
import app.cache.CachePolicy
import requests.PlanRequests
import io.reactivex.rxjava3.core.Observable as f_2
import io.reactivex.rxjava3.internal.functions.Functions
import schedulers.ObserverThread as AndroidSchedulers
import java.util.concurrent.Executor

class FetchCurrentPlansUseCase(
    observerThread: AndroidSchedulers,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val inMemoryRepository: InMemoryRepository,
    val registerDeviceUseCase: RegisterDeviceUseCase
) :
    ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    override fun createSource(params: Any?): Any = constructObservable(params as CachePolicy?)

    fun constructObservable(argument: CachePolicy?): f_2<MCResult> {
        (logger as DefaultLogger).log("FetchCurrentPlansUseCase", "constructObservable - session use case - cachePolicy: $argument")

        // A null policy falls back to NETWORK_ONLY, so a caller passing nothing gets the network
        // fetch.
        val cachePolicy: CachePolicy = argument ?: CachePolicy.NETWORK_ONLY
        // The branch is chosen by the constant's ordinal, not its name, so reordering
        // CachePolicy's constants changes which source each policy selects.
        when (cachePolicy.ordinal) {
            // plans kept in memory only
            0 -> {
                return f_2.create(SessionStateListener(inMemoryRepository as InMemoryRepositoryImpl, 1))
            }

            // plans from the network, stored in memory
            1, 3 -> {
                // When success or its payload is null, the stored items are replaced with an empty
                // list rather than left as they were.
                return PlanRequests.fetchCurrentPlans(remoteRepository)
                    .doOnNext(ConsumerAdapter({ result ->
                        val items = (((result as MCResult).success as ItemPayload?)?.payload as List<Any>?) ?: emptyList()
                        (inMemoryRepository as InMemoryRepositoryImpl).items = items
                    }, 22))
                    .doFinally(RegisterDeviceTask(this, 0))
            }

            // plans kept in memory first, then from the network
            2 -> {
                // Same memory source as ordinal 0 and same network chain as ordinals 1 and 3,
                // passed to concat with memory first.
                return f_2.concat(
                    f_2.create(SessionStateListener(inMemoryRepository as InMemoryRepositoryImpl, 1)),
                    PlanRequests.fetchCurrentPlans(remoteRepository)
                        .doOnNext(ConsumerAdapter({ result ->
                            val items = (((result as MCResult).success as ItemPayload?)?.payload as List<Any>?) ?: emptyList()
                            (inMemoryRepository as InMemoryRepositoryImpl).items = items
                        }, 23))
                        .doFinally(RegisterDeviceTask(this, 1))
                )
            }

            else -> {
                // Ordinals are never negative and 0 to 3 are handled, so only constants with
                // ordinal 4 or higher land here.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun getLogTag(): String = "FetchCurrentPlansUseCase"


}
