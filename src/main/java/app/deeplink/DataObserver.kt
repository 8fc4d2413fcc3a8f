/*
 * A single RxJava observer of MCResult streams whose behavior is chosen by the integer caseId;
 * each case casts target and payload to the objects of one screen or view model and sends the
 * result there. onNext hands every item to dispatchResult, which usually maps the domain result
 * through the target's UI model mapper factory and then updates view, state or analytics. onError
 * runs the matching failure path for the same case, and onComplete does something only for case 1.
 * The secondary constructors fix caseId and the roles of target and payload for logging, sign-up,
 * moment details and single details; every other case is built with the primary constructor. Any
 * caseId without its own branch falls to the else branch, which treats target as the
 * TopicPreferenceViewModel imported as PrimaryPort.
 */
package app.deeplink

import app.items2.UIItemWrapper
import ui.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.signup.AuthProvider
import app.signup.AuthResult
import app.base.BaseFragment
import app.checkin.DailyCheckInSession
import app.collection.CollectionViewModel
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import app.collection.viewmodel.CollectionItemClickViewModel
import app.privobex.MomentDetailsViewModel
import app.privobex.SingleDetailsViewModel
import app.devconsole.DevConsoleViewModel
import app.model.ItemPayload
import environment.EnvironmentChange
import app.foryou.ForYouViewModel
import itemdetail.SingleItem
import itemdetail.SingleItemPayload
import app.items2.CollectionRequest
import items.DailyMetricsHolder
import items.NextItem
import items.NextSession
import items.NextSessionParams
import items.NextSessionRequest
import items.NextSessionResult
import items.UIBundleItem
import items.UIPreferenceItem
import app.items2.UIUserDailyMetrics
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import logging.Logger2 as Logging2
import app.deeplink.NavEvent
import app.deeplink.MCDeepLinkHandler as DeepLinkHandler
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import onboarding.PaywallFactory
import app.parcel.ScreenType as PageInfo
import app.parcel.PageVersion
import paywall.PaywallOrigin
import player.PlayerViewModel
import zalbenix.TopicPreferenceViewModel as PrimaryPort
import profile.OnboardingData
import rating.RatingViewModel
import app.result.ErrorReason as ErrorDetail
import app.result.MCResult
import results.EmptyOnboardingResult
import results.OnboardingResult
import sections.SectionData
import app.items2.UIOBTopicItem
import setup.OnboardingViewModel
import app.listener.SignUpViewModel
import sleep.SleepFragmentImpl
import app.feed.FeedItem
import app.feed.FeedSection
import app.sleep.questionnaire.SleepQuestionnaireViewModel
import state.ErrorState
import util.DateUtils
import workflow.view

// caseId selects which screen this observer reports to; target and payload hold that screen's objects.
class DataObserver(val caseId: Int, val target: Any?, val payload: Any?) : BaseObserver<MCResult>() {

    /**
     * In the sign-up case the roles are swapped against most other cases: target holds the
     * AuthProvider and payload holds the view model.
     */
    constructor(vm: SignUpViewModel, signUpType: AuthProvider) : this(10, signUpType, vm)
    /**
     * The tag passed to every log call is the simple class name, "DataObserver".
     */
    constructor(logger: Logging2) : this(1, logger, DataObserver::class.java.simpleName)
    /**
     * A fresh AtomicBoolean(false) starts uncancelled; once anyone holding target sets it to true,
     * case 12 ignores further results and errors.
     */
    constructor(vm: SingleDetailsViewModel) : this(12, AtomicBoolean(false), vm)
    /**
     * Same cancellation flag as the single-details constructor, read by case 11 in both onNext and
     * onError.
     */
    constructor(vm: MomentDetailsViewModel) : this(11, AtomicBoolean(false), vm)

    /**
     * All result handling lives in dispatchResult, which is public, so a result can also be routed
     * without an Rx emission.
     */
    override fun onNext(data: MCResult) {
        dispatchResult(data)
    }

    /**
     * Every cast below is unchecked; a caseId paired with the wrong target or payload type throws
     * ClassCastException at its first cast.
     */
    fun dispatchResult(data: MCResult) {
        when (caseId) {
            0 -> {
                // Deep link case: payload is the queue of pending items that the view consumes.
                val handler = target as DeepLinkHandler
                handler.logger.debug("MCDeepLinkHandler", "onNext: daily data fetched")
                // A null data field after mapping counts as failure, and the error message then
                // comes from res.error.
                val res = handler.uiModelMapperFactory.create(true, UIOBTopicItem::class.java).fromDomain(data)
                val item = res.data as UIOBTopicItem?
                if (item != null) {
                    // Success is reported before the item is queued, and the queue is consumed
                    // only while a view is attached; with no view the item stays queued.
                    handler.view?.onContentFetched(true, DeepLinkScreen.MOMENT_PLAY)
                    val queue = payload as Queue<UIItemWrapper>
                    queue.add(UIItemWrapper(item))
                    handler.view?.let { NavEvent.consumeQueue(it, queue) }
                } else {
                    handler.view?.onContentFetched(false, DeepLinkScreen.MOMENT_PLAY)
                    // When res.error is also null, the ErrorState is built with a null message.
                    handler.view?.onContentError(ErrorState(res.error?.message), DeepLinkScreen.MOMENT_PLAY)
                }
            }
            1 -> {
                // Both values may be null and then appear as "null" in the logged string.
                val success = data.success
                val errorMessage = data.error?.message
                (target as Logging2).debug(payload as String, "on Next - success: $success; error: $errorMessage")
            }
            10 -> {
                // Progress is hidden first, so it is off whichever branch below runs.
                val model = payload as SignUpViewModel
                model.view?.showProgress(false, null)
                // Success is unwrapped through ItemPayload to AuthResult; a null anywhere in that
                // chain sends control to the error path.
                val item = (data.success as ItemPayload?)?.payload as AuthResult?
                if (item != null) {
                    // The first four sign-up types all finish the same way.
                    when ((target as AuthProvider).ordinal) {
                        // Only ordinals 0 to 3 finish sign-up; a success with any other provider
                        // ordinal does nothing more.
                        0, 1, 2, 3 -> model.view?.onSignUpCompleted()
                    }
                } else {
                    val err = data.error
                    // handled stays null when there is no error object, and also when reason
                    // ordinal 0 meets a null view, because the let then yields null; for example,
                    // ordinal 0 with no view attached ends in showError(205).
                    val handled: Unit? = if (err != null) {
                        val reason = err.reason
                        // The branch follows the enum's ordinal, so reordering ErrorReason changes
                        // which message each reason gets.
                        when (reason.ordinal) {
                            // Ordinal 0 continues the email flow with the address held by the view
                            // model.
                            0 -> model.view?.let { view ->
                                view.proceedWithEmail(model.email)
                                Unit
                            }
                            1 -> {
                                model.showErrorDialog(
                                    model.stringResources.getString(emptyArray(), R.string.sign_up_error_title),
                                    model.stringResources.getString(emptyArray(), R.string.user_not_found)
                                )
                                Unit
                            }
                            2 -> {
                                model.showErrorDialog(
                                    model.stringResources.getString(emptyArray(), R.string.sign_up_error_title),
                                    model.stringResources.getString(emptyArray(), R.string.invalid_email)
                                )
                                Unit
                            }
                            7 -> {
                                // detail is the same reason as above; the permission dialog shows
                                // only when this ordinal-7 reason equals EMAIL_REQUIRED, otherwise
                                // code 203 carries the reason's name.
                                val detail = err.reason
                                if (detail == ErrorDetail.EMAIL_REQUIRED) {
                                    model.showErrorDialog(
                                        model.stringResources.getString(emptyArray(), R.string.login_error_title),
                                        model.stringResources.getString(emptyArray(), R.string.fb_email_permission_needed_login)
                                    )
                                } else {
                                    model.showError(203, errorCode = detail.name)
                                }
                                Unit
                            }
                            else -> {
                                // Every other reason is reported as code 204 with the reason's
                                // name.
                                model.showError(204, errorCode = reason.name)
                                Unit
                            }
                        }
                    } else {
                        null
                    }
                    if (handled == null) {
                        // Code 205 covers a failed result with no error object, plus the ordinal-0
                        // case without a view.
                        model.showError(205)
                    }
                }
            }
            // Moment details case: payload is the view model and target the shared cancellation
            // flag.
            11 -> {
                val vm = payload as MomentDetailsViewModel
                val cancelled = target as AtomicBoolean
                // The AtomicBoolean's toString prints its current true or false value.
                vm.logger.debug(vm.tag, "onNext: daily data fetched. cancelled: $cancelled")
                // A cancelled load leaves the view model untouched, including daily.
                if (!cancelled.get()) {
                    // daily becomes null when success is null; the mapping request is built from
                    // the view model's current collection id, source, subscription and ad state
                    // with no referrer, and handleLoadResult also receives data.type.
                    val item = data.success as ItemPayload?
                    vm.daily = item?.payload as MCDaily?
                    vm.handleLoadResult(
                        vm.uiModelMapperFactory.create(
                            CollectionRequest(
                                CollectionMetadata(vm.collectionId, vm.source),
                                data.type,
                                null,
                                vm.isSubscribed,
                                vm.shouldShowAds()
                            ), SingleItemPayload::class.java
                        ).fromDomain(data), data.type
                    )
                }
            }
            // Mirrors case 11 but stores an MCSingle, passes vm.referrer in the request and maps
            // to SingleItem.
            12 -> {
                val vm = payload as SingleDetailsViewModel
                val cancelled = target as AtomicBoolean
                vm.logger.debug(vm.tag, "onNext: single details data fetched. cancelled: $cancelled; type: ${data.type}")
                if (!cancelled.get()) {
                    val item = data.success as ItemPayload?
                    vm.singleItem = item?.payload as MCSingle?
                    vm.handleLoadResult(
                        vm.uiModelMapperFactory.create(
                            CollectionRequest(
                                CollectionMetadata(vm.collectionId, vm.source),
                                data.type,
                                vm.referrer,
                                vm.isSubscribed,
                                vm.shouldShowAds()
                            ), SingleItem::class.java
                        ).fromDomain(data), data.type
                    )
                }
            }
            2 -> {
                // Collection case: payload is the MCCollectionLayout that configures the mapper.
                val vm = target as CollectionViewModel
                vm.logger.debug(vm.tag, "onNext: collection data fetched")
                val res = vm.uiModelMapperFactory.create(payload as MCCollectionLayout, SectionData::class.java).fromDomain(data)
                val sectionData = res.data as SectionData?
                if (sectionData != null) {
                    // Title and sections change only when mapping produced SectionData.
                    vm.title = sectionData.title
                    vm.sections.k(sectionData)
                } else {
                    vm.view?.showError(res.error?.let { ErrorState(it.message) })
                }
                // Runs on both paths, writing the section title or "" when mapping failed.
                vm.pageInfo.e = sectionData?.title ?: ""
                // Loaded flag and progress are reset on both paths, so the screen always leaves
                // its loading state.
                vm.setLoaded(true)
                vm.view?.showProgress(false, null)
            }
            3 -> {
                // Next-session case: payload is the NextSessionRequest with the clicked item,
                // filter, position and collection metadata.
                val vm = target as CollectionItemClickViewModel
                vm.logger.debug(vm.tag, "onNext: fetchNextSessionUseCase")
                val request = payload as NextSessionRequest
                // The mapped result leads to three outcomes: NextSession, NextItem, or anything
                // else including null.
                val result = vm.uiModelMapperFactory.create(
                    NextSessionParams(request.collectionMetadata, request.filter),
                    NextSessionResult::class.java
                ).fromDomain(data).data as NextSessionResult?
                val currentItem = request.currentItem
                if (result is NextSession) {
                    // The clicked item is marked played before the premium check, so it is marked
                    // even when a paywall follows.
                    vm.markPlayed(currentItem)
                    val session = result.session
                    // Only bundle items open a paywall for a premium session; a premium session
                    // from another item kind just clears loading below.
                    if (session.isPremium) {
                        if (currentItem is UIBundleItem) {
                            val bundleType = currentItem.bundleType
                            val strings = vm.stringProvider
                            // Paywall choice, for example: TEACHER_BUNDLE gives teacherBundle; any
                            // type other than the two challenge types gives bundle; a
                            // DAILY_CHALLENGE whose slug contains "sleep" (case-sensitive) gives
                            // sleepChallenge; any other challenge gives challenge.
                            val paywall = if (bundleType == MCBundleType.TEACHER_BUNDLE) {
                                PaywallFactory.teacherBundle(strings)
                            } else if (bundleType != MCBundleType.EVERGREEN_CHALLENGE && bundleType != MCBundleType.DAILY_CHALLENGE) {
                                PaywallFactory.bundle(strings)
                            } else if (currentItem.slug.contains("sleep")) {
                                PaywallFactory.sleepChallenge(strings)
                            } else {
                                PaywallFactory.challenge(strings)
                            }
                            val bundleId = currentItem.bundle.id
                            val itemId = currentItem.itemId()
                            val upgradeTo = currentItem.upgradeTo
                            vm.view?.let { view ->
                                val pageId = vm.pageInfo.d as String
                                // The origin carries the page id, the fixed label "BUNDLE", the
                                // item id and the bundle id.
                                view.openPaywall(
                                    origin = PaywallOrigin(pageId, "BUNDLE", itemId, bundleId),
                                    paywall = paywall,
                                    upgradeTo = upgradeTo
                                )
                            }
                        }
                    } else {
                        // A free session plays at once under the request's position, named from
                        // the session details.
                        CollectionItemClickViewModel.playSession(
                            vm,
                            currentItem.id,
                            session,
                            request.position,
                            session.details.name,
                            request.collectionMetadata
                        )
                    }
                } else if (result is NextItem) {
                    // The following item replaces the clicked one, which still counts as played.
                    vm.markPlayed(currentItem)
                    vm.openItem(result.item)
                } else {
                    // Any other outcome, null included, opens the clicked item without marking it
                    // played.
                    vm.openItem(currentItem)
                }
                // Loading is cleared after all three outcomes.
                vm.view?.setLoading(false)
            }
            4 -> {
                // The result's content is ignored; settings from the payload are saved, and
                // onError saves them too, so they are stored whether the preceding use case
                // succeeded or failed.
                val vm = target as DevConsoleViewModel
                val item = payload as EnvironmentChange
                vm.saveSettings(item.environment, item.config)
            }
            5 -> {
                val vm = target as ForYouViewModel
                vm.logger.debug(vm.tag, "onNext: userDailyMetricsUseCase fetched")
                // A missing list leaves everything unchanged and shows no error.
                val metrics = (data.success as ItemPayload?)?.payload as List<MCUserDailyMetrics>?
                if (metrics != null) {
                    // Each metric is wrapped with an empty second list.
                    val items = metrics.map { UIUserDailyMetrics(it, emptyList()) }
                    val holder = payload as DailyMetricsHolder
                    // The update runs in viewModelScope, so it is cancelled together with the view
                    // model.
                    vm.viewModelScope.launch { holder.update(items) }
                }
            }
            6 -> {
                val vm = target as PlayerViewModel
                vm.logger.debug(vm.tag, "onNext: single details data fetched")
                // Without a current item the request falls back to a default CollectionMetadata.
                val metadata = vm.currentItem?.details?.metadata ?: CollectionMetadata()
                // The nullable String payload fills the request slot that case 12 fills with
                // vm.referrer; the two boolean flags are fixed here.
                val res = vm.mapperFactory.create(
                    CollectionRequest(metadata, data.type, payload as String?, false, true),
                    UIOBTopicItem::class.java
                ).fromDomain(data)
                // Data and error are forwarded together, and onError calls the same method with
                // null data.
                vm.onSingleFetched(res.data as UIOBTopicItem?, res.error)
            }
            // Only a result without an error completes onboarding; otherwise the animation stops
            // and an ErrorState goes to errorEvent.
            7 -> if (data.error == null) {
                val vm = target as OnboardingViewModel
                // EmptyOnboardingResult stands in when the payload is absent.
                vm.onboardingResult = (data.success as ItemPayload?)?.payload as OnboardingResult? ?: EmptyOnboardingResult
                vm.progress.set(100)
                val answers = payload as OnboardingData
                // ConcurrentHashMap rejects null values, so every answer below defaults to "" or
                // an empty list.
                val properties = ConcurrentHashMap<String, Any>()
                properties["experience"] = answers.experience?.name ?: ""
                properties["notification_time"] = answers.notificationTime?.let { DateUtils.formatTime(it) } ?: ""
                properties["following_tags"] = answers.followingTags ?: emptyList<Any>()
                properties["work_stage"] = answers.workStage?.name ?: ""
                properties["preferred_content"] = answers.preferredContent ?: emptyList<Any>()
                // The age range map is formatted as "lower - upper"; lower 25 and upper 34 give
                // "25 - 34".
                properties["age"] = answers.ageRange?.let { "${it["lower"]} - ${it["upper"]}" } ?: ""
                properties["gender"] = answers.gender?.name ?: ""
                val pageTracker = vm.pageInfo
                properties["page_name"] = (pageTracker.a as PageInfo).pageName
                properties["page_id"] = (pageTracker.a as PageInfo).id
                (pageTracker.g as PageVersion?)?.let { properties["page_version"] = it.version }
                vm.analytics.trackEvent(AnalyticsEvent.ONBOARDING_COMPLETED, properties)
            } else {
                val vm = target as OnboardingViewModel
                vm.loadingAnimation?.stop()
                vm.errorEvent.k(ErrorState(data.error?.message))
            }
            8 -> {
                // Sleep questionnaire case: a non-null mapped SingleItem goes to dialogLiveData,
                // otherwise submitEventLiveData receives true; onError takes the second path too,
                // so failure and empty result end the same way.
                val vm = target as SleepQuestionnaireViewModel
                vm.logger.debug(vm.tag, "onNext: single details data fetched")
                val request = CollectionRequest(CollectionMetadata(), data.type, null, false, true)
                if ((vm.uiModelMapperFactory.create(request, SingleItem::class.java).fromDomain(data).data as SingleItem?) != null) {
                    vm.dialogLiveData.k(null)
                } else {
                    vm.submitEventLiveData.k(true)
                }
                // Loading is cleared after either branch.
                vm.loadingState.k(false)
            }
            9 -> {
                // Same handling as case 5, for the rating screen.
                val vm = target as RatingViewModel
                vm.logger.debug(vm.tag, "onNext: userDailyMetricsUseCase fetched")
                val metrics = (data.success as ItemPayload?)?.payload as List<MCUserDailyMetrics>?
                if (metrics != null) {
                    val items = metrics.map { UIUserDailyMetrics(it, emptyList()) }
                    val holder = payload as DailyMetricsHolder
                    vm.viewModelScope.launch { holder.update(items) }
                }
            }
            13 -> {
                // Sleep case: payload is the tag id whose feed was fetched, and the mapped result
                // is always handed to onTagFeedFetched.
                val vm = target as SleepFragmentImpl
                vm.logger.debug(vm.tag, "onNext: sleep data fetched. type: ${data.type}")
                val res = vm.uiModelMapperFactory.create(null, FeedItem::class.java).fromDomain(data)
                vm.onTagFeedFetched(payload as String, res)
                if (vm.startSleepShuffle) {
                    // The shuffle starts from the feed's header item and only when its metadata is
                    // present.
                    val session = (res.data as FeedSection?)?.headerItem
                    if (session?.metadata != null) {
                        vm.view?.let { view ->
                            view.startSession(DailyCheckInSession("sleep-shuffle", session.metadata, "", null))
                        }
                    }
                    val view = vm.view
                    if (view != null) {
                        // Sets the screen's start_sleep_shuffle argument to false, so the next fetch starts no shuffle.
                        val properties = view.screenProperties(vm.screenId)
                        properties?.put("start_sleep_shuffle", false)
                    }
                    // The flag is cleared even when no session started or no view was attached, so
                    // a shuffle is tried at most once per time the flag is set.
                    vm.startSleepShuffle = false
                }
            }
            else -> {
                // Preference case, also reached by any unmapped caseId; unlike most cases it logs
                // nothing on success.
                val vm = target as PrimaryPort
                val error = data.error
                if (error != null) {
                    vm.view?.showError(ErrorState(error.message))
                } else {
                    vm.view?.let { view ->
                        view.showPreferences((payload as List<UIPreferenceItem>).map { item -> item.value })
                    }
                }
                // Progress is hidden on both paths.
                vm.view?.showProgress(false, null)
            }
        }
    }

    /**
     * Only the logging case reacts to completion; all others ignore it.
     */
    override fun onComplete() {
        when (caseId) {
            1 -> (target as Logging2).debug(payload as String, "on Complete")
            else -> {}
        }
    }

    override fun onError(e: Throwable) {
        when (caseId) {
            0 -> {
                // Matches the failed-mapping path of onNext.
                val handler = target as DeepLinkHandler
                handler.logger.debug("MCDeepLinkHandler", "onError: daily data fetch error received")
                handler.view?.onContentFetched(false, DeepLinkScreen.MOMENT_PLAY)
                handler.view?.onContentError(ErrorState(e.message), DeepLinkScreen.MOMENT_PLAY)
            }
            1 -> (target as Logging2).error(payload as String, "on Error: ${e.message}")
            10 -> {
                val model = payload as SignUpViewModel
                // Code 202 reports a stream failure together with the provider used.
                model.showError(202, authProvider = target as AuthProvider)
                model.view?.showProgress(false, null)
            }
            11 -> {
                val vm = payload as MomentDetailsViewModel
                val cancelled = target as AtomicBoolean
                vm.logger.debug(vm.tag, "onError: daily data fetch results error received. cancelled: $cancelled")
                // As in onNext, a cancelled load shows nothing.
                if (!cancelled.get()) {
                    vm.view?.showError(ErrorState(e.message))
                    vm.view?.showProgress(false, null)
                }
            }
            12 -> {
                val vm = payload as SingleDetailsViewModel
                val cancelled = target as AtomicBoolean
                vm.logger.debug(vm.tag, "onError: single details data fetch results error received. cancelled: $cancelled")
                if (!cancelled.get()) {
                    vm.view?.showError(ErrorState(e.message))
                    vm.view?.showProgress(false, null)
                }
            }
            2 -> {
                val vm = target as CollectionViewModel
                vm.logger.debug(vm.tag, "onError: collection data fetch results error received")
                // Loaded is set before the error is shown, as on the success path.
                vm.setLoaded(true)
                vm.view?.showError(ErrorState(e.message))
                vm.view?.showProgress(false, null)
            }
            3 -> {
                val vm = target as CollectionItemClickViewModel
                vm.logger.debug(vm.tag, "onError: single details data fetch results error received")
                vm.view?.showError(ErrorState(e.message))
                vm.view?.setLoading(false)
            }
            4 -> {
                val vm = target as DevConsoleViewModel
                vm.logger.error(vm.tag, "onError - logout use-case: ${e.message}")
                val item = payload as EnvironmentChange
                vm.saveSettings(item.environment, item.config)
            }
            13 -> {
                val vm = target as SleepFragmentImpl
                vm.logger.debug(vm.tag, "onError: tag feed data fetch results error received")
                // A null payload becomes "", and the retry dialog refetches that same tag id after
                // hasError is set.
                val id = payload as String? ?: ""
                vm.hasError.set(true)
                vm.showRetryDialog { vm.fetchTagFeed(id) }
            }
            5 -> {
                // Failures in cases 5 and 9 are only logged, so the view receives nothing.
                val vm = target as ForYouViewModel
                vm.logger.debug(vm.tag, "onError: tag feed data fetch results error received")
            }
            6 -> {
                val vm = target as PlayerViewModel
                vm.logger.error(vm.tag, "onError: single details data fetch results error received")
                // The view model gets the same call as a failed mapping, with null data.
                vm.onSingleFetched(null, ErrorState(e.message))
            }
            7 -> {
                // Same steps as the error-result branch of case 7 in onNext.
                val vm = target as OnboardingViewModel
                vm.loadingAnimation?.stop()
                vm.errorEvent.k(ErrorState(e.message))
            }
            8 -> {
                val vm = target as SleepQuestionnaireViewModel
                // The throwable is logged, then the same submit event fires as for an empty
                // result.
                vm.logger.error(vm.tag, "onError: single details error: ", e)
                vm.loadingState.k(false)
                vm.submitEventLiveData.k(true)
            }
            9 -> {
                val vm = target as RatingViewModel
                vm.logger.debug(vm.tag, "onError: tag feed data fetch results error received")
            }
            else -> {
                // Unmapped cases land here, as they do in dispatchResult.
                val vm = target as PrimaryPort
                vm.logger.debug(vm.tag, "onError: updatePreferencesUseCase results error received")
                vm.view?.showError(ErrorState(e.message))
                vm.view?.showProgress(false, null)
            }
        }
    }
}
