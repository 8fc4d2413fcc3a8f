/*
 * Drives the tiered subscription screen. On setup it either dismisses a user who is already on the
 * requested plan or loads plans from the network; it then takes a chosen plan through the purchase
 * flow and turns each billing result into a loading change, a dialog or analytics. The attached
 * view is reached through masterCommListener cast to TieredSubscriptionView, so every UI call is
 * skipped while none is attached. Billing results come back through BillingResultHandler instances
 * that re-enter handleBillingResult, and dialog buttons call back into this class through
 * SubscriptionActionFunction instances.
 */
package app.subscription.tiered

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEvent
import app.cache.CachePolicy
import callbacks.IndexedCallback
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import app.dialog.AlertDialogData
import app.dialog.ErrorDialogData
import app.items2.BillingProductItem
import app.items2.UITieredPricingItem
import logging.Logger2
import app.mapper.UiModelMapperFactory
import app.parcel.ScreenType
import app.parcel.SubscriptionAnalytics
import app.parcel.SubscriptionScreenProperties
import app.parcel.TieredProgram
import app.plan.SessionUseCase
import plans.FetchCurrentPlansUseCase
import app.pricing.TieredPricingState
import ui.Analytics2
import ui.AnalyticsEvent
import app.usecase.subscribe
import workflow.WorkflowViewModel
import app.wrap.StringResources
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class TieredSubscriptionViewModel @Inject constructor(
  logger: Logger2,
  appAnalytics: Analytics2,
  private val subscriptionAnalytics: SubscriptionAnalytics,
  internal val stringResources: StringResources,
  internal val uiModelMapperFactory: UiModelMapperFactory,
  private val fetchCurrentPlansUseCase: FetchCurrentPlansUseCase,
  private val sessionUseCase: SessionUseCase
) : WorkflowViewModel(logger, appAnalytics) {

  /**
   * One instance is passed to every trackSubscriptionEvent call, so all purchase events of this
   * screen share it.
   */
  private val pendingEvents: SubscriptionScreenProperties =
    SubscriptionScreenProperties()
  private val mutableState = MutableLiveData<TieredPricingState>()
  val state: MutableLiveData<TieredPricingState> = mutableState
  /**
   * Null until setSelectedPlan runs; while it is null, startPurchase does nothing and
   * onCloseClicked dismisses without asking.
   */
  internal var selectedPlan: UITieredPricingItem? = null
  var trackingParams: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
  var upgradeTo: MCUpgradeTo? = MCUpgradeTo.BASICS_OR_PLUS

  override fun setupComponents() {
    trackingParams = ConcurrentHashMap(
      (masterCommListener as TieredSubscriptionView?)?.getScreenSource()?.referrerParams
      ?: mutableMapOf()
    )
    // The as? cast yields null for a missing property or for one of another type, and that null
    // replaces the default and goes on to isUserOnCorrectPlan.
    val upgradeToParam: MCUpgradeTo? =
      (masterCommListener as TieredSubscriptionView?)?.getProperty(startTime, "upgrade_to") as? MCUpgradeTo
    upgradeTo = upgradeToParam
    if (sessionUseCase.isUserOnCorrectPlan(upgradeTo)) {
      (masterCommListener as TieredSubscriptionView?)?.dismiss()
    } else {
      fetchCurrentPlans()
      val localRepository = sessionUseCase.localRepository
      // The flag is written only the first time, so later openings leave storage untouched.
      if (localRepository.isSubscriptionScreenShownAtLeastOnce().not()) {
        localRepository.setSubscriptionScreenShownAtLeastOnce(true)
      }
    }
  }

  override fun populatePageInfo(screen: u3_2) {
    screen.a = ScreenType.TIERED_PRICING_SUBSCRIPTION
    screen.g = TieredProgram.TIERED
    setScreenReady(true)
  }

  fun fetchCurrentPlans() {
    (masterCommListener as TieredSubscriptionView?)?.showLoading(true, null)
    // NETWORK_ONLY bypasses the cache. The loading indicator shown above is not cleared in this
    // method.
    fetchCurrentPlansUseCase.subscribe(IndexedCallback(this, 16), CachePolicy.NETWORK_ONLY)
  }

  // The dialog is picked by the position of the result in the billing result enum
  fun showBillingError(result: BillingEvent) {
    // Because the cases match on ordinal, reordering or inserting BillingEvent constants changes
    // which dialog appears. Ordinals with no branch, such as 5, show nothing.
    val dialogData = when (result.ordinal) {
      // The only non-dismissible case: Cancel closes the screen (action 2) and Update opens the
      // store (action 3).
      0 -> ErrorDialogData(
        title = stringResources.getFormattedString(R.string.billing_client_not_supported_error_title),
        message = stringResources.getFormattedString(R.string.billing_client_not_supported_error_msg),
        isDismissible = false,
        actionTitleCancel = stringResources.getFormattedString(R.string.cancel),
        actionCancel = SubscriptionActionFunction(this, 2),
        actionTitlePrimary = stringResources.getFormattedString(R.string.update),
        actionPrimary = SubscriptionActionFunction(this, 3)
      )
      1, 2 -> {
        // Contact support maps to action 0, and Try again maps to action 1, which restarts the
        // billing flow.
        ErrorDialogData(
          title = stringResources.getFormattedString(R.string.billing_update_api_error_title),
          message = stringResources.getFormattedString(R.string.billing_update_api_error_msg),
          isDismissible = true,
          actionTitleCancel = stringResources.getFormattedString(R.string.contact_support),
          actionCancel = SubscriptionActionFunction(this, 0),
          actionTitlePrimary = stringResources.getFormattedString(R.string.try_again),
          actionPrimary = SubscriptionActionFunction(this, 1)
        )
      }
      9, 10, 11, 12, 13, 14 -> {
        AlertDialogData(
          title = stringResources.getFormattedString(R.string.billing_generic_error_title),
          message = stringResources.getFormattedString(R.string.billing_generic_error_msg),
          positiveTitle = stringResources.getFormattedString(R.string.ok)
        )
      }
      7 -> AlertDialogData(
        title = stringResources.getFormattedString(R.string.billing_not_available_title),
        message = stringResources.getFormattedString(R.string.billing_not_available_msg),
        positiveTitle = stringResources.getFormattedString(R.string.ok)
      )
      6 -> AlertDialogData(
        title = stringResources.getFormattedString(R.string.billing_generic_error_title),
        message = stringResources.getFormattedString(R.string.network_error_msg),
        positiveTitle = stringResources.getFormattedString(R.string.ok)
      )
      // No dialog is shown. The billing flow is requested again, and its result returns through
      // handleBillingResult with no plan.
      8 -> {
        requestBillingFlow()
        null
      }
      else -> null
    }
    if (dialogData != null) {
      (masterCommListener as TieredSubscriptionView?)?.showDialog(dialogData)
    }
  }

  fun handleBillingResult(
    result: BillingEvent,
    selectedPlan: BillingProductItem?
  ) {
    logger.log(TAG, "handleBillingResponse - result: $result")
    // Results are told apart by their position in the billing result enum
    when (result.ordinal) {
      // Ordinals 3, 4 and 15 hide loading and report onPurchaseFinished(true), and they record no
      // analytics event.
      3, 4, 15 -> {
        (masterCommListener as TieredSubscriptionView?)?.showLoading(false, null)
        (masterCommListener as TieredSubscriptionView?)?.onPurchaseFinished(true)
      }
      // Ordinal 16 only records completion; the loading indicator is left as it is.
      16 -> {
        subscriptionAnalytics.trackSubscriptionEvent(
          AnalyticsEvent.SUBSCRIPTION_PURCHASE_COMPLETED,
          selectedPlan,
          trackingParams,
          pendingEvents
        )
      }
      else -> {
        (masterCommListener as TieredSubscriptionView?)?.showLoading(false, null)
        // For example, ordinal 8 lands here and hides loading. showBillingError then requests
        // billing again, which shows loading once more, and the attempt is still tracked as
        // aborted.
        showBillingError(result)
        subscriptionAnalytics.trackSubscriptionEvent(
          AnalyticsEvent.SUBSCRIPTION_PURCHASE_ABORTED,
          selectedPlan,
          trackingParams,
          pendingEvents
        )
      }
    }
  }

  /**
   * Reached from both the close icon and the back button; a trial on the selected plan triggers
   * the exit confirmation.
   */
  fun onCloseClicked() {
    if (selectedPlan?.isTrialAvailable == true) {
      (masterCommListener as TieredSubscriptionView?)?.showExitConfirmation()
    } else {
      (masterCommListener as TieredSubscriptionView?)?.dismiss()
    }
  }

  fun setSelectedPlan(item: UITieredPricingItem, fromUser: Boolean) {
    selectedPlan = item
    // Only programmatic selections can auto-buy, and only when the current state asks for it; a
    // user tap just records the plan.
    if (!fromUser && state.value?.autoPurchase == true) {
      startPurchase()
    }
  }

  /**
   * Handler position 0 means that the result of this query is reported with a null plan.
   */
  fun requestBillingFlow() {
    (masterCommListener as TieredSubscriptionView?)?.showLoading(true, null)
    (masterCommListener as TieredSubscriptionView?)?.queryPurchases(BillingResultHandler(this, 0))
  }

  /**
   * The handler at position 1 reads selectedPlan when the result arrives, so if the selection
   * changed in the meantime, the new selection is the one tracked.
   */
  fun startPurchase() {
    // With no plan or no productDetails nothing happens, not even analytics. Inside run, this is
    // the productDetails passed to the purchase flow.
    selectedPlan?.productDetails?.run {
      (masterCommListener as TieredSubscriptionView?)?.showLoading(true, null)
      (masterCommListener as TieredSubscriptionView?)?.launchPurchaseFlow(
        this,
        selectedPlan?.run {
          plan?.googleDiscountCode
        },
        BillingResultHandler(this@TieredSubscriptionViewModel, 1)
      )
      // Initiation is tracked right after launching, before any billing result.
      subscriptionAnalytics.trackSubscriptionEvent(
        AnalyticsEvent.SUBSCRIPTION_PURCHASE_INITIATED,
        selectedPlan,
        trackingParams,
        pendingEvents
      )
    }
  }

  override fun onCleared() {
    fetchCurrentPlansUseCase.dispose()
    sessionUseCase.dispose()
    super.onCleared()
  }

  companion object {
    const val TAG = "TieredSubscriptionViewModel"

    /**
     * Shows a non-dismissible generic error whose Cancel does nothing and whose Retry (action 4,
     * the default branch) refetches plans.
     */
    @JvmStatic
    fun showErrorDialog(vm: TieredSubscriptionViewModel) {
      val dialogData = ErrorDialogData(
        title = vm.stringResources.getFormattedString(R.string.error),
        message = vm.stringResources.getFormattedString(R.string.unknown_error),
        isDismissible = false,
        actionTitleCancel = vm.stringResources.getFormattedString(R.string.cancel),
        actionCancel = NoOpFunction,
        actionTitlePrimary = vm.stringResources.getFormattedString(R.string.retry),
        actionPrimary = SubscriptionActionFunction(vm, 4)
      )
      (vm.masterCommListener as TieredSubscriptionView?)?.showDialog(dialogData)
    }
  }
}
