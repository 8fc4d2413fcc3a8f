/*
 * Drives the challenge screen. It reads the challenge and collection ids from the main view model
 * and loads the challenge bundle. It turns item clicks into playback, an upgrade prompt, a share
 * request or analytics events. Every bundle fetch follows the same path: switch the main loading
 * indicator on, then subscribe the fetch use case with a BundleResultObserver built on this view
 * model, and handleBundleResult switches the indicator off again. The resumeRefresh flag links
 * click handling to startViewTracking, so returning to the screen after intro video playback
 * reloads the bundle.
 */
package app.challenge

import app.format.AnalyticsHelper

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.parcel.ParcelableProgram as PageContent
import app.base.SingleLiveEvent
import app.bundle.BundleResultObserver
import challengemodel.ChallengeData as ChallengeBundle
import challengemodel.ChallengeState as ChallengeStatus
import app.collection.viewmodel.CollectionItemClickViewModel
import app.coroutine3.DataStateValueUseCase
import app.enums.CollectionTypeMapper
import app.fragment.FragmentUtils
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.feed.items.DailyMomentItem
import app.home.MainViewModel
import app.home.PlanType
import app.items2.SharePromptItem
import app.join.JoinBundleUseCase
import app.model2.BundleIntroVideoItem
import app.parcel.AnalyticsScreen
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.plan.SessionUseCase
import app.session.ReferringPageInfo
import app.sharing.BaseShareParams
import app.usecase.subscribe
import app.usecase2.FetchBundleUseCase
import app.wrap.StringResources
import app.mapper.UiModelMapperFactory
import com.daltetia.android.domain.usecase.common.MCBundleType
import content.model.ShareType
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap
import ralronia.LeaveChallengeUseCase
import state.ErrorState
import app.feed.FeedItem
import ui.AnalyticsEvent
import ui.Analytics2
import usecase.session.FetchNextSessionUseCase

/**
 * Passes eight of its dependencies up to CollectionItemClickViewModel and keeps the fetch, join,
 * leave and session use cases itself; onCleared disposes exactly those four.
 */
class ChallengeViewModel(
  logger: Logger2,
  analytics: Analytics2,
  private val fetchBundleUseCase: FetchBundleUseCase,
  val joinBundleUseCase: JoinBundleUseCase,
  private val leaveChallengeUseCase: LeaveChallengeUseCase,
  uiModelMapperFactory: UiModelMapperFactory,
  val stringResources: StringResources,
  val sessionUseCase: SessionUseCase,
  fetchNextSessionUseCase: FetchNextSessionUseCase,
  dataStateFlowUseCase: DataStateValueUseCase,
  setFavouriteUseCase: SetFavouriteUseCase,
  setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
) : CollectionItemClickViewModel(
  logger,
  analytics,
  uiModelMapperFactory,
  fetchNextSessionUseCase,
  stringResources,
  dataStateFlowUseCase,
  setFavouriteUseCase,
  setBundleFavouriteUseCaseCF,
) {
  companion object { const val TAG = "ChallengeViewModel" }


  var pendingIndex: Int = 0

  val mutableState = o0<Any>()

  val pendingEvents = SingleLiveEvent<Any>()

  // set when playback is started from this screen, so the bundle is refetched when the view starts again
  private var resumeRefresh: Boolean = false

  // keys

  var challengeId = ""

  /**
   * Both ids stay empty until setupComponents runs; collectionId is only sent on inside the
   * ReferringPageInfo of share and upgrade requests.
   */
  var collectionId = ""

  // data

  var bundle: ChallengeBundle? = null

  override fun isViewStarted() = viewStarted

  override fun populatePageInfo(screen: u3_2) {
    screen.a = ScreenType.CHALLENGE
    screen.d = "challenge"
    screen.f = "CHALLENGE"
  }

  // plumbing

  override fun setupComponents() {
    // get id
    super.setupComponents()
    // The lookup is keyed by startTime; a null listener, a missing property or a value that is not
    // a String each leave the id as the empty string.
    challengeId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "challenge_id") as? String ?: ""
    collectionId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "collection_id") as? String ?: ""
    // fetch bundle - FetchBundleUseCase
    val id = challengeId
    (masterCommListener as MainViewModel?)?.setLoading(true, null)
    // Every fetch here passes the view model with false and 1 to the observer, except the one in
    // handleBundleResult, which passes true.
    fetchBundleUseCase.subscribe(BundleResultObserver(this, false, 1), id)
  }

  override fun startViewTracking() {
    super.startViewTracking()
    // refetch the bundle if a refresh was requested, then reset the flag
    if (resumeRefresh) {
      // Cleared before refetching, so a later start only refetches if another intro video has been
      // played in between.
      resumeRefresh = false
      val id = challengeId
      (masterCommListener as MainViewModel?)?.setLoading(true, null)
      fetchBundleUseCase.subscribe(BundleResultObserver(this, false, 1), id)
    }
  }

  /**
   * Switches the loading indicator off, then either shows the error or, when the error is null,
   * fetches the same id again with true as the observer's second argument and the indicator back
   * on.
   */
  fun handleBundleResult(e: ErrorState?) {
    (masterCommListener as MainViewModel?)?.setLoading(false, null)
    if (e != null) {
      (masterCommListener as MainViewModel?)?.showError(e)
    } else {
      val id = challengeId
      (masterCommListener as MainViewModel?)?.setLoading(true, null)
      fetchBundleUseCase.subscribe(BundleResultObserver(this, true, 1), id)
    }
  }

  /**
   * Disposes the four use cases this class holds before calling the superclass's onCleared.
   */
  override fun onCleared() {
    fetchBundleUseCase.dispose()
    joinBundleUseCase.dispose()
    leaveChallengeUseCase.dispose()
    sessionUseCase.dispose()
    super.onCleared()
  }

  // CollectionItemClickViewModel impl

  override fun onDataStateUpdated() {
    // Reloads the bundle with the same observer arguments as the first fetch in setupComponents.
    val id = challengeId
    (masterCommListener as MainViewModel?)?.setLoading(true, null)
    fetchBundleUseCase.subscribe(BundleResultObserver(this, false, 1), id)
  }

  override fun onItemClicked(uiItem: FeedItem) {
    logger.log(TAG, "uiItem clicked - type: ${uiItem.itemType}; id: ${uiItem.getId()}")
    // A DailyMomentItem starts playback only when its momentType is non-null; item types not
    // matched here go to the superclass handler.
    when (uiItem) {
      is DailyMomentItem<*> ->
        // start playback of the item
        uiItem.momentType?.let {
          (masterCommListener as MainViewModel?)?.handlePlayback(
            it,
            buildSessionUiModel(),
          )
        }

      is BundleIntroVideoItem -> {
        // A locked single opens the upgrade screen instead of playing; in both cases the
        // SINGLE_SELECTED event below is still tracked.
        val single = uiItem.feedItem

        // open when locked, otherwise play the intro video
        if (single.isLocked) openSession() else {
          (masterCommListener as MainViewModel?)?.handlePlayback(
            uiItem.playback,
            buildSessionUiModel(),
          )
          // Set only on the play path, so only a played intro video makes the next
          // startViewTracking reload the bundle.
          resumeRefresh = true
        }

        val attributes = ConcurrentHashMap<String, Any?>()
        // single
        attributes["single_id"] = single.id
        attributes["single_type"] = single.itemType
        attributes["single_title"] = single.title
        val meta = single.collectionMetadata
        // collection metadata
        attributes["collection_id"] = meta.id
        attributes["collection_title"] = meta.title
        attributes["collection_index"] = meta.index
        attributes["item_index"] = meta.itemIndex
        // page info
        attributes["page_name"] = (pageInfo.a as ScreenType).pageName
        attributes["page_id"] = (pageInfo.a as ScreenType).id
        (pageInfo.g as PageVersion?)?.let { version ->
          attributes["page_version"] = version.version
        }
        // analytics
        analytics.trackEvent(AnalyticsEvent.SINGLE_SELECTED, attributes)
      }

      is SharePromptItem -> {
        // The share click is ignored while no bundle is loaded.
        val challenge = bundle ?: return
        // True only for a FINISHED challenge and a user without an active subscription; a FINISHED
        // challenge with a subscription, or any other state, gives false.
        val necessary =
          challenge.state == ChallengeStatus.FINISHED &&
              !sessionUseCase.hasActiveSubscription()
        (masterCommListener as MainViewModel?)?.onShareRequested(
          BaseShareParams(
            ShareType.CHALLENGE,
            challengeId,
            necessary,
            ReferringPageInfo(pageInfo.d as String, "CHALLENGE", challengeId, collectionId),
            variantLabel = null,
            upgradeTo = challenge.upgradeTo,
          ),
        )
      }

      else -> super.onItemClicked(uiItem)
    }
  }

  /**
   * Its result goes to both playback and the upgrade screen, so the two always show the same
   * content variant.
   */
  fun buildSessionUiModel(): PageContent = when {
    isSleepEvergreen() -> CollectionTypeMapper.sleepContent(stringResources)
    else -> CollectionTypeMapper.defaultContent(stringResources)
  }

  /**
   * Shows the upgrade screen only when a main view model is attached; upgradeTo is null while no
   * bundle is loaded.
   */
  fun openSession() {
    (masterCommListener as MainViewModel?)?.let { FragmentUtils.showUpgrade(
      it,
      referringPageInfo = ReferringPageInfo(
        pageInfo.d as String,
        "CHALLENGE",
        challengeId,
        collectionId,
      ),
      upgradeInfo = buildSessionUiModel(),
      upgradeTo = bundle?.upgradeTo,
    ) }
  }

  /**
   * The version argument is null when the page info carries no version.
   */
  fun logScreenEvent(screen: AnalyticsScreen, buttonName: String) {
    analytics.trackButtonTapped(
      (pageInfo.a as ScreenType).id,
      (pageInfo.g as PageVersion?)?.version,
      buttonName,
      screen.value,
    )
  }

  /** The mutation that leaves the challenge (the challenge id). */
  val leaveChallenge: LeaveChallengeUseCase get() = leaveChallengeUseCase

  /** The screen's strings. */
  val strings: StringResources get() = stringResources

  /** Tracks the challenge's [event] with the button text [label] it came from. */
  fun trackEvent(event: AnalyticsEvent, label: String) {
    // Before setupComponents has run, challenge_id is sent as the empty string.
    AnalyticsHelper.trackEvent(analytics, event, mapOf("challenge_id" to challengeId, "button_text" to label))
  }

  /**
   * Gives false when no bundle is loaded, because the null-safe type check fails. For example, an
   * EVERGREEN_CHALLENGE bundle while the current tab is not SLEEP also gives false.
   */
  fun isSleepEvergreen(): Boolean {
    val challenge = bundle
    return challenge?.type == MCBundleType.EVERGREEN_CHALLENGE &&
        ((masterCommListener as MainViewModel?)?.getCurrentTab() == PlanType.SLEEP)
  }

}
