package app.usecase

import app.diagnostics.debug
import app.logging.Logger
import app.result.ActionKind
import app.result.MCResult
import java.util.concurrent.Executor
import schedulers.ObserverThread

/**
 * Results passed to invoke are added to disposables, so dispose() here stops every run this
 * instance started.
 */
abstract class UseCase(
    val observerThread: ObserverThread,
    val threadExecutor: Executor,
    val logger: Logger
) {
    val disposables: wu.a_2 = wu.a_2(0)
    abstract fun getLogTag(): String

    companion object {
        @JvmStatic
        operator fun invoke(useCase: ReportingUseCase, result: wu.b_2, param: Any?) {
            val schedulerThread = useCase.observerThread
            val executorThread = useCase.threadExecutor
            // Type 0 runs the source as a single, any other type as an observable
            when (useCase.type) {
                0 -> {
                    // The cast throws ClassCastException unless type 0 is paired with this result
                    // kind.
                    result as nv.a_2<Any?>
                    val source = useCase.createSource(param) as uu.a_2<Any?>
                    val subscribedSource = dv.c_2(source, jv.k_2(executorThread), 1)
                    val composedSource = dv.c_2(subscribedSource, schedulerThread.scheduler(), 0)
                    dv.e_2(composedSource, av.c_2.d) { error: Throwable ->
                        useCase.errorReporting.debugAsRecordableError(error)
                        useCase.logger.exception(useCase.getLogTag(), "Exception while executing use-case: ", error)
                    }.a(result)
                    // Registered so that dispose() can cancel this run.
                    useCase.disposables.a(result)
                }
                else -> {
                    result as nv.b_2<Any?>
                    // param is logged through its toString, so whatever it holds appears in the
                    // info log.
                    useCase.logger.info(useCase.getLogTag(), "Executing use-case: ${useCase.getLogTag()}; params: $param")
                    val source = useCase.createSource(param) as uu.f_2<MCResult>
                    val subscribedSource = source.i(jv.k_2(executorThread))
                    val withNext = gv.j_2(subscribedSource, { item: MCResult ->
                        item.error?.run {
                            // AUTH_REQUIRED_LOCAL is not reported or logged as an error. Such
                            // items still get the info log below.
                            if (code != ActionKind.AUTH_REQUIRED_LOCAL) {
                                debug(useCase.errorReporting, "${useCase.getLogTag()} - $code \nMessage: $message")
                                useCase.logger.error(
                                    useCase.getLogTag(),
                                    "Error while executing use-case: $message; code: $code"
                                )
                            }
                        }
                        useCase.logger.info(useCase.getLogTag(), "Executing use-case doOnNext: ${useCase.getLogTag()}; type: ${item.type}")
                    }, av.c_2.d, av.c_2.c)
                    val singleResultFlow = gv.j_2(withNext, av.c_2.d, { error: Throwable ->
                        useCase.errorReporting.debugAsRecordableError(error)
                        useCase.logger.exception(useCase.getLogTag(), "Exception while executing use-case: ", error)
                    }, av.c_2.c)
                    val scheduler = schedulerThread.scheduler()
                    val bufferSize = uu.c_2.a
                    av.c_2.b(bufferSize, "bufferSize")
                    gv.w_2(singleResultFlow, scheduler, bufferSize).c(result)
                    useCase.disposables.a(result)
                }
            }
        }
    }

    fun dispose() {
        when {
            !disposables.f() -> disposables.dispose()
        }
    }

    abstract fun createSource(param: Any?): Any
}
