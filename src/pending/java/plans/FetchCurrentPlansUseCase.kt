package plans

import app.device.push.RegisterDeviceUseCase
import app.fetch.ConsumerAdapter
import app.reporting.CrashReporter
import app.repository.InMemoryRepositoryImpl
import app.repository.SessionStateListener
import app.result.MCResult
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import gv.h_2
import gv.j_2
import logging.Logger2
import logs.DefaultLogger
import policy.CachePolicy
import requests.PlanRequests
import schedulers.AndroidSchedulers
import uu.f_2
import java.util.concurrent.Executor

/**
 * inMemoryRepository must be an InMemoryRepositoryImpl and logger a DefaultLogger, or the casts
 * below throw ClassCastException.
 */
class FetchCurrentPlansUseCase(
    observerThread: AndroidSchedulers,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val inMemoryRepository: InMemoryRepository,
    val registerDeviceUseCase: RegisterDeviceUseCase
) :
    ReportingUseCase<CachePolicy?>(observerThread, threadExecutor, logger, errorReporting) {

    override fun constructObservable(argument: CachePolicy?): f_2<MCResult> {
        (logger as DefaultLogger).log("FetchCurrentPlansUseCase", "constructObservable - session use case - cachePolicy: $argument")

        // A null argument falls back to NETWORK_ONLY.
        val cachePolicy: CachePolicy = argument ?: CachePolicy.NETWORK_ONLY
        // Branches on ordinal, so reordering the CachePolicy constants changes which branch each
        // policy takes; ordinals 1 and 3 share a branch.
        when (cachePolicy.ordinal) {
            // plans kept in memory only
            0 -> {
                return gv.f_2(SessionStateListener(inMemoryRepository as InMemoryRepositoryImpl, 1), 0)
            }

            // plans from the network, stored in memory
            1, 3 -> {
                // The fetched payload replaces the in-memory items; a result without a success
                // payload stores an empty list, clearing earlier items.
                return h_2(
                    j_2(
                        PlanRequests.fetchCurrentPlans(remoteRepository),
                        ConsumerAdapter({ result: MCResult ->
                            val items = (result.success?.payload as List<Any?>?) ?: emptyList()
                            (inMemoryRepository as InMemoryRepositoryImpl).items = items
                        }, 22),
                        av.c_2.d,
                        av.c_2.c
                    ),
                    RegisterDeviceTask(this, 0),
                    0
                )
            }

            // plans kept in memory first, then from the network
            2 -> {
                // Same memory source as ordinal 0 and same network chain as ordinals 1 and 3,
                // passed to f_2.d with memory first.
                return f_2.d(
                    gv.f_2(SessionStateListener(inMemoryRepository as InMemoryRepositoryImpl, 1), 0),
                    h_2(
                        j_2(
                            PlanRequests.fetchCurrentPlans(remoteRepository),
                            ConsumerAdapter({ result: MCResult ->
                                val items = (result.success?.payload as List<Any?>?) ?: emptyList()
                                (inMemoryRepository as InMemoryRepositoryImpl).items = items
                            }, 23),
                            av.c_2.d,
                            av.c_2.c
                        ),
                        RegisterDeviceTask(this, 1),
                        0
                    )
                )
            }

            else -> {
                // Reached only for ordinals above 3.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun getLogTag(): String = "FetchCurrentPlansUseCase"


}
