/*
 * Builds one result from the user's preferences, topics and session. It runs three fetches on the
 * shared thread executor and zips them in two stages. COMBINE_TOPICS_PAIR first pairs the
 * preferences with the topics. COMBINE_PREFERENCES_PAIR then joins that pair with the session
 * result into a PreferencesSnapshot. If any part lacks a payload, the emitted result carries an
 * error instead.
 */
package app.usecase.personalinfo

import logging.Logger2 as Logger
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.result.MCResult
import app.usecase.ReportingUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.FetchPreferencesUseCase
import schedulers.ObserverThread
import calvevik.FetchPreferencesAndTopicsUseCase
import java.util.concurrent.Executor
import io.reactivex.rxjava3.core.Observable as f_2

class FetchPersonalInfoUseCase(
  observerThread: ObserverThread, threadExecutor: Executor, logger: Logger,
  errorReporting: CrashReporter,
  private val fetchSessionUseCase: SessionUseCase,
  private val fetchPreferencesUseCase: FetchPreferencesUseCase,
  private val fetchPreferencesAndTopicsUseCase: FetchPreferencesAndTopicsUseCase
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

  public override fun getLogTag(): String {
    return "FetchPersonalInfoUseCase"
  }

  override fun createSource(params: Any?): f_2<MCResult> {
    // Zips the preferences with the topics first, then the result with the session.
    val prefAndTopicPair =
      f_2.zip(
        fetchPreferencesUseCase.fetchPreferences().subscribeOn(Schedulers.from(threadExecutor)),
        fetchPreferencesAndTopicsUseCase.fetchPreferencesAndTopics().subscribeOn(Schedulers.from(threadExecutor))
      ) { t1: MCResult, t2: MCResult -> PreferencesSessionCombiner.COMBINE_TOPICS_PAIR(t1, t2) }

    // zip matches emissions by position, so a combined result is emitted only once both the pair
    // stage and the session have emitted. There is one result per matching pair.
    return f_2.zip(
      prefAndTopicPair,
      (fetchSessionUseCase.constructObservable(null) as f_2<MCResult>).subscribeOn(Schedulers.from(threadExecutor))
    ) { t1: MCResult, t2: MCResult -> PreferencesSessionCombiner.COMBINE_PREFERENCES_PAIR(t1, t2) }
  }
}
