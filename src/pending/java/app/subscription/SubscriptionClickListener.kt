package app.subscription

import android.view.View
import com.daltetia.android.R

/**
 * Action 0 is the toolbar back arrow; any other value is the manage-subscription button.
 */
class SubscriptionClickListener(private val fragment: SubscriptionInfoFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.getViewModel<SubscriptionInfoViewModel>().masterCommListener?.let {
                    it.onBack()
                }
            }

            else -> {
                fragment.getViewModel<SubscriptionInfoViewModel>().let { viewModel ->
                    viewModel.masterCommListener?.openUrl("mcom://selvevex/manage-subscription")
                    viewModel.analytics.trackButtonTapped(
                            screenName = viewModel.pageInfo.a.pageId,
                            pageVersion = viewModel.pageInfo.g?.version,
                            buttonText = viewModel.stringResources.getFormattedString(R.string.manage_google_play_subscription),
                            action = "manage_subscription")
                }
            }
        }
    }
}
