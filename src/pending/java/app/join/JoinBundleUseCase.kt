package app.join

import app.fetch.RemoteRepository as RemoteApiRepository
import app.model.ItemPayload
import app.reporting.CrashReporter
import app.rx.callApi
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import com.daltetia.android.domain.usecase.common.MCBundle
import java.util.concurrent.Executor
import schedulers.AndroidSchedulers

/**
 * Emits a Result built from the joinBundle response.
 */
class JoinBundleUseCase(observerThread: AndroidSchedulers, threadExecutor: Executor, logger: Logger2, errorReporting: CrashReporter, private val remoteRepository: RemoteRepository) : ReportingUseCase<String, Result<ItemPayload<MCBundle>>>(observerThread, threadExecutor, logger, errorReporting, 1) {
    override fun createSource(params: String?): Observable<Result<ItemPayload<MCBundle>>> {
        // A null parameter is sent as an empty string rather than failing.
        val cat = params ?: ""
        // Throws ClassCastException unless the injected repository is a RemoteApiRepository.
        val repository = remoteRepository as RemoteApiRepository
        return callApi(repository.api) { api -> api.joinBundle(cat) }
            .map { response -> repository.toBundleResult(response) }
    }

    override fun getLogTag(): String {
        return "JoinBundleUseCase"
    }
}
