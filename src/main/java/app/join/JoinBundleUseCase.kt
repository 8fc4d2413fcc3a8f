/*
 * Joins a bundle named by the parameter through the remote repository and returns the result as an
 * Observable, which the ReportingUseCase base runs.
 */
package app.join

import app.fetch.RemoteRepository as RemoteApiRepository
import app.reporting.CrashReporter
import app.result.MCResult
import io.reactivex.rxjava3.core.Observable
import logging.Logger2
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import java.util.concurrent.Executor
import schedulers.ObserverThread

class JoinBundleUseCase(observerThread: ObserverThread, threadExecutor: Executor, logger: Logger2, errorReporting: CrashReporter, private val remoteRepository: RemoteRepository) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {
    override fun createSource(params: Any?): Observable<MCResult> {
        // A null parameter becomes an empty string, and a non-String parameter throws
        // ClassCastException.
        val cat = (params as String?) ?: ""
        // The injected repository is cast to the fetch-side RemoteRepository, which throws if the
        // instance is not one.
        val repository = remoteRepository as RemoteApiRepository
        return repository.joinBundle(cat)
    }

    override fun getLogTag(): String {
        return "JoinBundleUseCase"
    }
}
