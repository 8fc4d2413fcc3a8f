package app.install

import app.device.DeviceProperties
import app.dispatch.MultiCaseCallback
import app.logging.Logger2
import app.reporting.CrashReporter
import app.rx.ObservableChain
import app.rx.source.EmptyObservable
import app.sleep.CallbackWrapper
import app.store.AppPreferences
import app.usecase.ReportingUseCase
import java.util.concurrent.Executor
import schedulers.ObserverThread
import ui.Analytics2

class TrackAppInstallUseCase(
        observerThread: ObserverThread,
        threadExecutor: Executor,
        logger: Logger2,
        errorReporting: CrashReporter,
        val localRepository: AppPreferences,
        val deviceProperties: DeviceProperties,
        val analytics: Analytics2
) : ReportingUseCase<Void?, Unit>(observerThread, threadExecutor, logger, errorReporting, 0) {

    override fun getLogTag(): String {
        return "TrackAppInstallUseCase"
    }

    override fun createSource(params: Void?): ObservableChain<Unit> {
        // The source emits no values, so the only work is the subscribe callback, run each time
        // the chain is subscribed; downstream sees only completion.
        return EmptyObservable.INSTANCE.doOnSubscribe(CallbackWrapper(MultiCaseCallback(this, 8), 21))
    }
}
