package app.jalletix

import androidx.appcompat.widget.u3_2
import ui.Analytics2
import app.base.SingleLiveEvent
import logging.Logger2
import app.mapper.UiModelMapperFactory
import app.parcel.ScreenType
import app.result.MCResult
import app.share.ShareContent
import app.share2.Coupon
import usecase.share.RedeemShareUseCase
import app.home.MainViewModel
import app.usecase.subscribe
import workflow.WorkflowViewModel

class ShareIncomingNoSessionViewModel(
    logger: Logger2,
    appAnalytics: Analytics2,
    private val uiModelMapperFactory: UiModelMapperFactory,
    private val redeemShareUseCase: RedeemShareUseCase,
) : WorkflowViewModel(logger, appAnalytics) {

    var session: Coupon? = null

    val redeemResultEvent = SingleLiveEvent<ShareContent>()

    val logoutResultEvent = SingleLiveEvent<Unit>()

    override fun setupComponents() {
        (masterCommListener as MainViewModel?)?.let {
            // Without a MainViewModel listener, nothing in this block runs, but the screen is
            // still marked ready below.
            session = it.getShareIncomingOrDefault()

            // If mapping gives no success value, a generic error is shown and redeemResultEvent is
            // never set.
            (uiModelMapperFactory.create(false, ShareContent::class.java).fromDomain(MCResult(session)).data as ShareContent?)?.let {
                redeemResultEvent.value = it
            } ?: run {
                (masterCommListener as MainViewModel?)?.showError(null)
            }
            // A signed-in user's share is redeemed at once.
            session?.redeemCode?.takeIf { code -> code.isNotEmpty() && it.sessionUseCase.hasToken() }?.let { code -> redeem(it, code) }

            // A null session or a null field becomes an empty string.
            pageInfo.d = session?.id ?: ""
            pageInfo.e = session?.title ?: ""
            pageInfo.f = session?.type?.name ?: ""
        }

        // This runs even when the listener is missing or mapping fails, so the sheet never waits
        // forever.
        setScreenReady(true)
    }

    /**
     * Redeems the share's [code] for the signed-in user: once the server took it, [host] no longer keeps the
     * share and opens its content; a refused code shows the error and the share stays kept. Either way the sheet
     * closes (its sign-up is not for a signed-in user).
     */
    private fun redeem(host: MainViewModel, code: String) = redeemShareUseCase.subscribe({ result ->
        if ((result as MCResult?)?.error == null) {
            host.onShareRedeemed(session)
        } else {
            host.showError(null)
        }
        logoutResultEvent.value = null
    }, code)

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SHARE_RECEIVE
    }

    override fun onCleared() {
        redeemShareUseCase.dispose()
        super.onCleared()
    }
}
