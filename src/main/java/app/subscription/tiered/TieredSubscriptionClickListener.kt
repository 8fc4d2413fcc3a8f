/*
 * Routes a view click to the subscription screen's logic by the click ID the fragment gave at
 * construction. Close goes through onCloseClicked so it can ask for confirmation, duration
 * requests the billing flow rather than buying, and the call to action starts the purchase. Terms
 * and ratings are opened on the attached view. Any unmatched ID, such as CLICK_BACKGROUND,
 * dismisses the screen.
 */
package app.subscription.tiered

import android.view.View
import app.subscription.tiered.TieredSubscriptionFragment.Companion.CLICK_CLOSE
import app.subscription.tiered.TieredSubscriptionFragment.Companion.CLICK_CTA
import app.subscription.tiered.TieredSubscriptionFragment.Companion.CLICK_DURATION
import app.subscription.tiered.TieredSubscriptionFragment.Companion.CLICK_RATINGS
import app.subscription.tiered.TieredSubscriptionFragment.Companion.CLICK_T_AND_C

class TieredSubscriptionClickListener(
  private val fragment: TieredSubscriptionFragment,
  private val clickId: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (clickId) {
      CLICK_CLOSE -> {
        fragment.viewModel.onCloseClicked()
      }
      CLICK_T_AND_C -> {
        (fragment.viewModel.masterCommListener as TieredSubscriptionView?)?.openTermsAndConditions()
      }
      CLICK_RATINGS -> {
        (fragment.viewModel.masterCommListener as TieredSubscriptionView?)?.openRatings()
      }
      CLICK_DURATION -> {
        fragment.viewModel.requestBillingFlow()
      }
      CLICK_CTA -> {
        fragment.viewModel.startPurchase()
      }
      else -> {
        (fragment.viewModel.masterCommListener as TieredSubscriptionView?)?.dismiss()
      }
    }
  }
}
