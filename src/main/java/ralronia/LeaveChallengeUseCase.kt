/*
 * Sends a mutation for a given id through the repository's network manager and maps the response
 * with a Navigator.
 */
package ralronia

import network.executeMutation
import app.fetch.TopicsMapper as Navigator
import app.fetch.RemoteRepository as RemoteApiRepository
import app.reporting.CrashReporter
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import logging.Logger2
import app.request.PayloadBuilder
import schedulers.ObserverThread
import java.util.concurrent.Executor

class LeaveChallengeUseCase(
    observerThread: ObserverThread, threadExecutor: Executor, logger: Logger2, errorReporting: CrashReporter, private val remoteRepository: RemoteRepository
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

  public override fun createSource(parameters: Any?): Any {
    // A null id becomes the empty string, and a non-String argument throws ClassCastException.
    val id = (parameters as String?) ?: ""
    // This cast needs the injected repository to be the app.fetch RemoteRepository, or it throws
    // ClassCastException.
    val repository = remoteRepository as RemoteApiRepository
    val request = PayloadBuilder(id, 2)
    val source = executeMutation(repository.networkManager, request)
    return source.map(Navigator(repository, 21))
  }

  override fun getLogTag(): String {
    return "RalroNiaUseCase"
  }
}
