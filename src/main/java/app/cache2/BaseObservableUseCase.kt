/*
 * Builds an Observable for a reporting use case from CacheConfig parameters, pairing an optional
 * cached source with the source from buildFlow. createSource casts its untyped parameters and
 * passes them to observe. observe asks getCached first and, on null, wraps a RatingRepository
 * emitter with Observable.create, then chooses the sources by cache policy.
 */
package app.cache2

import app.cache.CachePolicy
import app.cache3.CacheConfig
import app.reporting.CrashReporter
import app.usecase.ReportingUseCase
import logging.Logger2
import rating.RatingRepository
import schedulers.ObserverThread
import java.util.concurrent.Executor
import io.reactivex.rxjava3.core.Observable as f_2

abstract class BaseObservableUseCase(
    observerThread: ObserverThread, threadExecutor: Executor, logger: Logger2, errorReporting: CrashReporter
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    abstract fun runWork(parameters: CacheConfig?): Any?

    abstract fun buildFlow(parameters: CacheConfig?): f_2<*>
    /**
     * Throws ClassCastException for any argument that is neither a CacheConfig nor null.
     */
    public final override fun createSource(parameters: Any?): Any {
        return observe(parameters as CacheConfig?)
    }

    /**
     * Subclasses override this to supply a cached source; the default null makes observe build its
     * own.
     */
    open fun getCached(parameters: CacheConfig?): f_2<*>? {
        return null
    }

    fun observe(parameters: CacheConfig?): f_2<*> {
        var observable = getCached(parameters)
        if (observable == null) observable = createObservable(parameters)
        // NETWORK_ONLY drops the cached source and uses buildFlow alone. CACHE_ONLY keeps only the
        // cached source. Any other policy, including null parameters, joins it with buildFlow
        // through concat.
        when (parameters?.cachePolicy) {
            CachePolicy.NETWORK_ONLY -> observable = buildFlow(parameters)
            CachePolicy.CACHE_ONLY -> {}
            else -> observable = f_2.concat(observable, buildFlow(parameters))
        }
        return observable
    }

    private fun createObservable(parameters: CacheConfig?): f_2<*> {
        val emitter = RatingRepository(25, this, parameters)
        return f_2.create(emitter)
    }
}
