package app.usecase

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.observers.DisposableObserver

/** Runs this use case with [param], delivering to [result]: [UseCase.invoke] called on the use case. */
fun ReportingUseCase.subscribe(result: Disposable, param: Any?) = UseCase.invoke(this, result, param)

/** The same run under the call form `useCase(observer, param)`. */
operator fun ReportingUseCase.invoke(result: Disposable, param: Any?) = UseCase.invoke(this, result, param)

/**
 * Runs this use case with [param] and hands each result to [onNext] (a completable use case hands
 * null once it completes). Errors are already logged and reported by [UseCase.invoke], so here
 * they end the run without a callback.
 */
fun ReportingUseCase.subscribe(onNext: (Any?) -> Unit, param: Any?) {
    val result: Disposable = if (type == 0) {
        object : DisposableCompletableObserver() {
            override fun onComplete() = onNext.invoke(null)
            override fun onError(e: Throwable) = Unit
        }
    } else {
        object : DisposableObserver<Any?>() {
            override fun onNext(t: Any?) = onNext.invoke(t)
            override fun onError(e: Throwable) = Unit
            override fun onComplete() = Unit
        }
    }
    UseCase.invoke(this, result, param)
}
