/*
 * RxJava observer for the result of creating a share link; kind 0 uses this package's
 * MainViewModel and any other value uses the media player one. On success it takes the ContentItem
 * out of the result and writes the share key and content code into the two Ref boxes. It then
 * calls performShare. On error it logs, posts an ErrorState, ends the progress state and tells the
 * listener false. shareInfo supplies the share parameters, while callbackHolder supplies only the
 * success listener.
 */
package app.home

import app.mediaplayer.observers.MainViewModel as ContentShareViewModel
import state.ErrorState
import logging.Logger2
import app.model.ItemPayload
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.result.MCResult
import app.sharing.BaseShareParams
import app.shell.ShareProgressState as ScreenState
import app.base.BaseViewModel
import content.model.ContentItem
import kotlin.jvm.internal.Ref

class ShareResultObserver(
    val state_: BaseViewModel,
    val pageHolder: Ref.ObjectRef<String?>,
    val shareInfo: BaseShareParams,
    val titleHolder: Ref.ObjectRef<String?>,
    val callbackHolder: BaseShareParams,
    val kind: Int
) : BaseObserver<MCResult>() {

    /**
     * Nothing to do here: success work happens in onNext and failure in onError, and under the Rx
     * contract onComplete never follows an onError.
     */
    public override fun onComplete() {
    }

    public override fun onError(e: Throwable) {
        when(kind) {
            0 -> {
                val vm = state_ as MainViewModel
                (vm.logger as Logger2).error(vm.TAG, "onError: create share link use case error received")
                // The error message may be null and is posted as it is, before the progress state
                // is cleared and the listener receives false.
                vm.postShareResult(ErrorState(e.message))
                vm.shareProgressEvent.setValue(ScreenState(null, false))
                callbackHolder.shareSuccessListener?.invoke(false)
            }

            else -> {
                val vm = state_ as ContentShareViewModel
                (vm.logger as Logger2).error(vm.TAG, "onError: create share link use case error received")
                vm.postShareResult(ErrorState(e.message))
                vm.shareProgressEvent.setValue(ScreenState(null, false))
                callbackHolder.shareSuccessListener?.invoke(false)
            }
        }
    }

    /**
     * t.success is cast to ItemPayload and its payload to ContentItem; a null success or a null
     * payload leaves contentItem null, and the null still reaches performShare.
     */
    fun handleShareResult(t: MCResult) {
        when(kind) {
            0 -> {
                val params = shareInfo
                val viewModel = state_ as MainViewModel
                val logger = viewModel.logger as Logger2
                val tag = viewModel.TAG
                // isShareCancelled is only logged; this method calls performShare whether it is
                // set or not.
                val payload = t.success as ItemPayload?
                val contentData = payload?.payload as ContentItem?
                logger.debug(tag, "create share use case success: " + contentData + "; isCancelled: " + viewModel.isShareCancelled.get())
                val contentItem = if (payload != null) payload.payload as ContentItem? else null

                // When overrideTitle is set it wins over the content url. If it is not set and
                // there is no payload or content, pageHolder becomes null.
                pageHolder.element = params.overrideTitle ?: (contentItem?.url)
                // The code is null whenever the payload or its content is null.
                titleHolder.element = contentItem?.code

                // The Ref boxes are filled before performShare is called, so any holder of the
                // same Refs already sees the new key and code while performShare runs.
                viewModel.performShare(params, contentItem)
            }
            else -> {
                val params = shareInfo
                val viewModel = state_ as ContentShareViewModel
                (viewModel.logger as Logger2).debug(viewModel.TAG, "create share use case success: " + (t.success as ItemPayload?)?.payload + "; isCancelled: " + viewModel.isShareCancelled.get())
                val payload = t.success as ItemPayload?
                val contentItem: ContentItem? = if (payload != null) payload.payload as ContentItem? else null

                // For example, an overrideTitle "promo" gives the key "promo" even when the
                // content has a url.
                val shareKey = params.overrideTitle ?: contentItem?.url
                val shareTitle = contentItem?.code
                pageHolder.element = shareKey
                titleHolder.element = shareTitle

                viewModel.performShare(params, contentItem)
            }
        }
    }

    /**
     * Both kinds call the same handleShareResult, which switches on kind itself.
     */
    override fun onNext(t: MCResult) {
        when(kind) {
            0-> {
                handleShareResult(t)
            }
            else -> handleShareResult(t)

        }
    }
}
