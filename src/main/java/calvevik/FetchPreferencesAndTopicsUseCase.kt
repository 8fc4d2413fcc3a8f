/*
 * Fetches the user's preferences and a forced refresh of the topics, each subscribed on the use
 * case's executor, and zips them into one MCResult through PreferencesTopicsCombiner. createSource
 * ignores its argument and delegates to fetchPreferencesAndTopics.
 */
package calvevik

import app.reporting.CrashReporter
import app.result.MCResult
import app.topics.FetchParams
import app.topics.FetchTopicsUseCase
import app.usecase.ReportingUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger2
import preferences.FetchPreferencesUseCase
import schedulers.ObserverThread
import java.util.concurrent.Executor

class FetchPreferencesAndTopicsUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val fetchPreferencesUseCase: FetchPreferencesUseCase,
    private val fetchTopicsUseCase: FetchTopicsUseCase,
) : ReportingUseCase(
    observerThread, threadExecutor, logger, errorReporting, 1
) {

    override fun createSource(args: Any?): Observable<MCResult> {
        return fetchPreferencesAndTopics()
    }

    override fun getLogTag(): String {
        return "FetchCalveVikUseCase"
    }

    fun fetchPreferencesAndTopics(): Observable<MCResult> {
        val preferences = fetchPreferencesUseCase.fetchPreferences()
            .subscribeOn(Schedulers.from(threadExecutor))

        val topics = fetchTopicsUseCase.fetchTopics(FetchParams(forceRefresh = true))
            .subscribeOn(Schedulers.from(threadExecutor))

        // zipWith pairs the nth emission of each source, so a result appears only after both have
        // emitted, and the stream ends as soon as either source completes.
        return preferences.zipWith(
            topics,
            PreferencesTopicsCombiner()
        )
    }
}
