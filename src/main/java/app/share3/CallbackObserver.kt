/*
 * Turns an RxJava stream of domain results into a single error callback for the share view model,
 * with kind choosing the flow. Kind 0 maps each result to a playback UI state and queues its data
 * in the view model's pendingSwipeItems, while any other kind only reads the result's error. In
 * every case the callback gets null on success or an ErrorState carrying the message, and stream
 * errors reach it the same way through onError.
 */
package app.share3

import app.result.MCResult as DomainResult
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.model3.Playback
import state.ErrorState

class CallbackObserver(
    private val viewModel: ShareModalViewModel,
    private val callback: (ErrorState?) -> Unit,
    private val kind: Int,
) : BaseObserver<Any>() {
    /**
     * Completion reports nothing; only onNext and onError call the callback.
     */
    override fun onComplete() {
    }

    fun handleResult(result: DomainResult) {
        val viewModel = viewModel
        val callback = callback
        val kind = kind
        when (kind) {
            0 -> {
                viewModel.logger.log(ShareModalViewModel.TAG, "onNext: daily data fetched")

                val state = viewModel.uiModelMapperFactory.create(
                    true,
                    Playback::class.java
                ).fromDomain(result)
                // Data is queued before the callback runs, so a listener reacting to a null error
                // can already find it in pendingSwipeItems; a state without data queues nothing.
                state.data?.let { content ->
                    viewModel.pendingSwipeItems.add(
                        content
                    )
                }
                callback(state.error?.let { ErrorState(it.message) })
            }
            else -> {
                viewModel.logger.log(ShareModalViewModel.TAG, "onNext: redeemShareUseCase success")
                val metaData = result.error?.let {
                    ErrorState(it.message)
                }
                callback(metaData)
            }
        }
    }

    override fun onError(e: Throwable) {
        val viewModel = viewModel
        val callback = callback
        val kind = kind
        when (kind) {
            0 -> {
                viewModel.logger.log(ShareModalViewModel.TAG, "onError: daily data fetch error received")
                callback(ErrorState(e.message))
            }
            else -> {
                viewModel.logger.log(ShareModalViewModel.TAG, "onError: redeemShareUseCase results error received")
                callback(ErrorState(e.message))
            }
        }
    }

    /**
     * Each element is cast to the domain result type, so any other value throws here whatever the
     * kind.
     */
    override fun onNext(t: Any) {
        when (kind) {
            0 -> handleResult(t as DomainResult)
            else -> handleResult(t as DomainResult)
        }
    }
}
