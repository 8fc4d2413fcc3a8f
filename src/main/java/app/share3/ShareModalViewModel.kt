/*
 * Drives a modal that receives a shared item. setupComponents pulls share data from the attached
 * view and maps it to display content. Then, by share type, it loads a daily item, loads a course
 * pair in a coroutine, or redeems a share code. Results reach the view in two ways: single-shot
 * LiveData events for content, loading, progress and the finished share, and eventSink calls for
 * dialogs, links and the login prompt. setupComponents must run before sharingComplete, because it
 * stores shareData and fills pageInfo, and the share action reads both.
 */
package app.share3

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.viewModelScope
import ui.Analytics2 as Analytics
import workflow.WorkflowViewModel
import app.callbacks.TaggedAction
import app.base.SingleLiveEvent
import app.course3.FetchCourseUseCase
import app.daily.DailyRequest
import app.daily.FetchDailyUseCase
import app.errors.ErrorDialogFactory
import logging.Logger2 as Logger
import content.model.ShareType
import app.navigation.openLink
import app.params.LoginPromptParams
import app.session.ReferringPageInfo
import app.parcel.ScreenType
import state.ErrorState
import app.share.ShareContent
import app.sharedata.ShareData
import app.sharing.ShareRequestParams
import app.format.AnalyticsHelper
import app.mapper.UiModelMapperFactory
import app.usecase.UseCase.Companion.subscribe as callbackUseCase
import usecase.share.RedeemShareUseCase
import app.wrap.StringResources
import kotlinx.coroutines.launch

class ShareModalViewModel(
    logger: Logger,
    appAnalytics: Analytics,
    val stringResources: StringResources,
    val uiModelMapperFactory: UiModelMapperFactory,
    val redeemShareUseCase: RedeemShareUseCase,
    val dailyUseCase: FetchDailyUseCase,
    val fetchCourseUseCase: FetchCourseUseCase
) : WorkflowViewModel(logger, appAnalytics) {
    companion object { const val TAG = "ShareModalViewModel" }
    /**
     * Read anew from masterCommListener on every access; it is null while no listener is attached,
     * and every use goes through ?. so those calls are skipped then.
     */
    val eventSink get() = masterCommListener as ShareModalView?

    val shareModelLiveData = SingleLiveEvent<ShareContent>()
    /**
     * Posted with null by sharingComplete on every path except the login-required one, which
     * returns before reaching it.
     */
    val shareResultLiveData = SingleLiveEvent<Unit>()
    val pendingSwipeItems = ArrayList<Any>()
    /**
     * Set in setupComponents, then read by sharingComplete and populatePageInfo; stays null if
     * the view gives no share data.
     */
    var shareData: ShareData? = null
    /**
     * Loading and progress are set separately: setupComponents clears loading and sets progress,
     * FREE_ACCESS sets loading and clears progress, and an error clears progress only.
     */
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val progressLiveData = SingleLiveEvent<Boolean>()

    // Redeems the share with the given code, or only toggles the loading state when redeem is false.
    fun showShare(code: String = "", errorState: ErrorState? = null, redeem: Boolean = true) {
        // An error state wins over redeem: a dialog is shown, progress is cleared and no use case
        // runs.
        if (errorState == null) {
            if (redeem) {
                // The redeem handler is wrapped in an observer that also holds this view model,
                // and that observer is what the use case reports to.
                val onRedeemed = RedeemResultHandler(this, 0)
                val observer = CallbackObserver(this, onRedeemed, 1)
                callbackUseCase(redeemShareUseCase, observer, code)
            } else {
                loadingLiveData.value = true
                progressLiveData.value = false
            }
        } else {
            val dialog = ErrorDialogFactory.create(stringResources, TaggedAction(this, 28))
            eventSink?.showDialog(dialog)
            progressLiveData.value = false
        }
    }

    override fun populatePageInfo(screen: u3_2) {
        // With no share data, or a deep link that byKey does not match, SHARE_RECEIVE is used.
        screen.a = ScreenType.byKey[shareData?.deepLink] ?: ScreenType.SHARE_RECEIVE
    }

    /**
     * Loading is cleared first; with no eventSink nothing else happens except setScreenReady(true).
     */
    override fun setupComponents() {
        loadingLiveData.value = false
        if (eventSink != null) {
            progressLiveData.value = true
            val data = eventSink?.getShareData()
            // Stored before the null check, so a null result also replaces any earlier share data.
            shareData = data
            if (data != null) {
                // The mapper output's data is cast to ShareContent; a null result leads to
                // showDialog(null) below instead of any load.
                val content = uiModelMapperFactory.create(true, ShareContent::class.java)
                    .fromDomain(data).data as ShareContent?
                val contentId = data.contentId
                val type = data.shareType
                if (content != null) {
                    // Content is published before the type-specific load starts.
                    shareModelLiveData.value = content
                    // Example: DAILY fetches the daily item by contentId, COURSE fetches by the
                    // first two courseIds, FREE_ACCESS only flips loading on and progress off, and
                    // any other type redeems data.code.
                    when (type) {
                        ShareType.DAILY -> {
                            val onDailyLoaded = ShareDataCallback(this, data, 0)
                            val observer = CallbackObserver(this, onDailyLoaded, 0)
                            callbackUseCase(dailyUseCase, observer, DailyRequest(contentId))
                        }
                        ShareType.COURSE -> {
                            val courseIds = data.courseIds
                            val firstCourseId = courseIds?.getOrNull(0).toString()
                            val secondCourseId = courseIds?.getOrNull(1).toString()
                            val onCourseLoaded = ShareDataCallback(this, data, 1)
                            // Runs in viewModelScope, so the launched fetch is cancelled when the
                            // view model is cleared; its result goes straight to the course
                            // callback.
                            viewModelScope.launch {
                                onCourseLoaded(fetchCourseUseCase(firstCourseId, secondCourseId))
                            }
                        }
                        ShareType.FREE_ACCESS -> showShare(redeem = false)
                        else -> showShare(data.code)
                    }
                } else {
                    eventSink?.showDialog(null)
                }
                // pageInfo is filled from the data even when mapping failed and a dialog was
                // shown. The lookup is the same as in populatePageInfo.
                val screen = pageInfo
                screen.a = ScreenType.byKey[data.deepLink] ?: ScreenType.SHARE_RECEIVE
                screen.h(contentId)
                screen.e = data.contentTitle
                screen.f = type.name
            } else {
                eventSink?.showDialog(null)
            }
        }
        // Also reached when share data is null or mapping fails, so the screen is marked ready on
        // every path.
        setScreenReady(true)
    }

    /** The share button's action, which the failed-redeem dialog's button runs too: [sharingComplete]. */
    fun onShareClicked() = sharingComplete()

    fun sharingComplete() {
        // With no shareData the share action only posts shareResultLiveData.
        shareData?.let { data ->
            val link = data.link
            // Link-only shares open the link here and never reach the share-type
            // branch.
            if (data.isLinkOnly) {
                eventSink?.openLink(link)
            } else {
                // Every type other than LOGIN_REQUIRED opens the share link.
                when (data.shareType) {
                    ShareType.LOGIN_REQUIRED -> {
                        loadingLiveData.value = false
                        progressLiveData.value = true
                        // shareData is a var, so it is read into a local before the null check and
                        // use.
                        val current = shareData
                        val screen = pageInfo
                        if (current != null) {
                            // Missing referrer fields fall back to pageInfo values, or to "" for
                            // title and id. Example: a null referrerType takes screen.f, which
                            // setupComponents set to the share type name, such as LOGIN_REQUIRED.
                            val referrer = ReferringPageInfo(
                                current.referrerScreen ?: screen.d as String,
                                current.referrerType ?: screen.f as String,
                                current.referrerTitle ?: "",
                                current.referrerId ?: ""
                            )
                            // A null targetType becomes UNKNOWN and a null targetId becomes "".
                            // The redeem handler is passed as the prompt's callback.
                            eventSink?.showLoginPrompt(
                                LoginPromptParams(
                                    current.targetType ?: ShareType.UNKNOWN,
                                    current.targetId ?: "",
                                    false,
                                    referrer,
                                    RedeemResultHandler(this, 1),
                                    null
                                )
                            )
                        }
                        // screen.a holds the ScreenType chosen in setupComponents. The click is
                        // logged with its page name and the mapped content title, or "" when no
                        // content was published.
                        val screenName = (screen.a as ScreenType).pageName
                        val title = shareModelLiveData.value?.title ?: ""
                        AnalyticsHelper.trackButtonClick(analytics, screenName, title, "share_modal.share")
                        // Returning here skips posting shareResultLiveData.
                        return
                    }
                    else -> eventSink?.openLink(link)
                }
            }
        }
        shareResultLiveData.value = null
    }

    override fun onCleared() {
        // The redeem and daily use cases are disposed before super.onCleared runs.
        redeemShareUseCase.dispose()
        dailyUseCase.dispose()
        super.onCleared()
    }
}
