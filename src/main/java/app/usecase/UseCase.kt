/*
 * Subclasses build a source in `createSource`, and the companion's `invoke` subscribes a
 * caller-supplied observer to it. Work runs on the executor and results arrive on the observer
 * thread's scheduler, with errors logged and reported on the way. Every subscription joins the
 * shared `disposables`, so `dispose()` cancels them all together. The use case's `type` picks the
 * completable or the observable path, and both the source and the observer must match that path.
 */
package app.usecase

import app.reporting.CrashReporter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger2 as Logger
import app.result.ActionKind
import app.result.MCResult
import java.util.concurrent.Executor
import schedulers.ObserverThread

abstract class UseCase(
    val observerThread: ObserverThread,
    val threadExecutor: Executor,
    val logger: Logger
) {
    /**
     * Collects the observers passed to `invoke`; once it is disposed, RxJava disposes anything
     * added to it at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Used as the log tag and as the prefix of reported error text.
     */
    abstract fun getLogTag(): String

    companion object {
        /** [invoke] under the names the view models call it by: `UseCase.subscribe(useCase, observer, param)`. */
        @JvmStatic
        fun subscribe(useCase: ReportingUseCase, result: Disposable, param: Any?) = invoke(useCase, result, param)

        @JvmStatic
        fun execute(useCase: ReportingUseCase, result: Disposable, param: Any?) = invoke(useCase, result, param)

        @JvmStatic
        operator fun invoke(useCase: ReportingUseCase, result: Disposable, param: Any?) {
            val schedulerThread = useCase.observerThread
            val executorThread = useCase.threadExecutor
            // Type 0 runs the source as a completable, any other type as an observable
            when (useCase.type) {
                0 -> {
                    result as DisposableCompletableObserver
                    val source = useCase.createSource(param) as Completable
                    val subscribedSource = source.subscribeOn(Schedulers.from(executorThread))
                    val composedSource = subscribedSource.observeOn(schedulerThread.scheduler())
                    // Runs before the error reaches `result`, which still gets `onError`.
                    composedSource.doOnError { error: Throwable ->
                        CrashReporter.logException(error)
                        useCase.logger.exception(useCase.getLogTag(), "Exception while executing use-case: ", error)
                    }.subscribe(result)
                    // Added after subscribing, so `dispose()` on the use case also cancels this
                    // observer.
                    useCase.disposables.add(result)
                }
                else -> {
                    result as DisposableObserver<Any?>
                    useCase.logger.info(useCase.getLogTag(), "Executing use-case: ${useCase.getLogTag()}; params: $param")
                    val source = useCase.createSource(param) as Observable<MCResult>
                    val subscribedSource = source.subscribeOn(Schedulers.from(executorThread))
                    val withNext = subscribedSource.doOnNext { item: MCResult ->
                        item.error?.run {
                            // Errors with `AUTH_REQUIRED_LOCAL` are neither reported nor logged.
                            // Items with any other error are reported and logged, and every item
                            // still reaches the observer.
                            if (code != ActionKind.AUTH_REQUIRED_LOCAL) {
                                useCase.errorReporting.reportError("${useCase.getLogTag()} - $code \nMessage: $message")
                                useCase.logger.error(
                                    useCase.getLogTag(),
                                    "Error while executing use-case: $message; code: $code"
                                )
                            }
                        }
                        // Logged for every item, including ones that carry an error.
                        useCase.logger.info(useCase.getLogTag(), "Executing use-case doOnNext: ${useCase.getLogTag()}; type: ${item.type}")
                    }
                    val singleResultFlow = withNext.doOnError { error: Throwable ->
                        CrashReporter.logException(error)
                        useCase.logger.exception(useCase.getLogTag(), "Exception while executing use-case: ", error)
                    }
                    val scheduler = schedulerThread.scheduler()
                    val bufferSize = Flowable.bufferSize()
                    // Throws if the configured buffer size is zero or negative.
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                    // With delayError false, an error can reach the observer before items still
                    // buffered for the scheduler.
                    singleResultFlow.observeOn(scheduler, false, bufferSize).subscribe(result)
                    useCase.disposables.add(result)
                }
            }
        }
    }

    /**
     * Cancels every subscription added so far, and later ones too, since they join an already
     * disposed composite.
     */
    fun dispose() {
        when {
            !disposables.isDisposed -> disposables.dispose()
        }
    }

    /**
     * Must return a `Completable` when `type` is 0 and an `Observable<MCResult>` otherwise,
     * because `invoke` casts to these.
     */
    abstract fun createSource(param: Any?): Any
}
