/*
 * Hosts the tiered subscription screen: it binds its view model and layout, gives each tappable
 * view a TieredSubscriptionClickListener tagged with a click ID, and observes the view model's
 * state for the life of the view. Clicks and back presses are only forwarded; the decisions about
 * dismissing, confirming exit or starting billing stay in TieredSubscriptionViewModel.
 */
package app.subscription.tiered

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.daltetia.android.R
import app.databinding.EpisodeDetailsBindingBase
import display.DisplayInfo
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.base.FunctionObserver
import app.provider.SwitchingCallback
import app.sharing.BackPressHandler
import storage.PlayerScreen
import app.theme2.Theme
import workflow.MasterViewModelListenerFragment

class TieredSubscriptionFragment : MasterViewModelListenerFragment<TieredSubscriptionView,
    TieredSubscriptionViewModel, EpisodeDetailsBindingBase>(), PlayerScreen,
  BackPressHandler {

  companion object {
    /** The screen for the master view model [masterClass] at [connectionId]. */
    @JvmStatic
    fun newInstance(masterClass: Class<*>, connectionId: Long) =
        questions.QuestionFragments.withArguments(TieredSubscriptionFragment(), masterClass, connectionId, false)

    /**
     * Click IDs are offsets from this base and must stay distinct, because
     * TieredSubscriptionClickListener acts on the first branch that matches.
     */
    internal const val CLICK_ID_BASE = 0
    internal const val CLICK_CLOSE = CLICK_ID_BASE
    /**
     * No branch in the listener matches this value, so a tap on the description takes the default
     * path and dismisses the screen.
     */
    internal const val CLICK_BACKGROUND = CLICK_ID_BASE + 5
    internal const val CLICK_T_AND_C = CLICK_ID_BASE + 1
    internal const val CLICK_RATINGS = CLICK_ID_BASE + 2
    internal const val CLICK_DURATION = CLICK_ID_BASE + 3
    internal const val CLICK_CTA = CLICK_ID_BASE + 4
  }

  var countDownTimer: CountDownTimer? = null
  lateinit var analyticsHelper: DisplayInfo

  override val viewModelClass: Class<TieredSubscriptionViewModel>
    get() = TieredSubscriptionViewModel::class.java

  override fun layoutResId(theme: Theme) = R.layout.fragment_tiered_subscription

  override val screenName get() = "TieredSubscriptionFragment"

  /**
   * Returning true consumes the back press, so the system never pops the screen itself;
   * onCloseClicked decides between the exit confirmation and dismissal.
   */
  override fun onBackPressed(): Boolean {
    viewModel.onCloseClicked()
    return true
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.run {
      icon.setMarginTop(getStatusBarHeight(this@TieredSubscriptionFragment), true)
      // Each view gets its own listener instance, carrying the ID that the listener switches on.
      icon.setOnClickListener(TieredSubscriptionClickListener(this@TieredSubscriptionFragment, CLICK_CLOSE))
      footer.setOnClickListener(TieredSubscriptionClickListener(this@TieredSubscriptionFragment, CLICK_T_AND_C))
      ratingsText.setOnClickListener(TieredSubscriptionClickListener(this@TieredSubscriptionFragment, CLICK_RATINGS))
      durationText.setOnClickListener(TieredSubscriptionClickListener(this@TieredSubscriptionFragment, CLICK_DURATION))
      button.setOnClickListener(TieredSubscriptionClickListener(this@TieredSubscriptionFragment, CLICK_CTA))
      description.setOnClickListener(TieredSubscriptionClickListener(this@TieredSubscriptionFragment, CLICK_BACKGROUND))
    }
    // The view is the lifecycle owner here, so state delivery follows the view's lifecycle.
    viewModel.state.observe(viewLifecycleOwner, FunctionObserver(SwitchingCallback(this, 8), 10))
  }
}
