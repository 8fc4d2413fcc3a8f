/*
 * Handles the subscription screen's buttons. Action 0 sends the host back. Any other action opens
 * the manage-subscription deep link through the host, then tracks the tap with the page's id, its
 * optional version and the button's label.
 */
package app.subscription

import android.view.View
import com.daltetia.android.R
import app.navigation.Navigator
import app.parcel.PageVersion
import app.parcel.ScreenType

class SubscriptionClickListener(private val fragment: SubscriptionInfoFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (fragment.getViewModel().masterCommListener as Navigator?)?.let {
                    it.navigateBack()
                }
            }

            else -> {
                fragment.getViewModel().let { viewModel ->
                    (viewModel.masterCommListener as Navigator?)?.openDeepLink("mcom://selvevex/manage-subscription")
                    viewModel.analytics.trackButtonTapped(
                            pageId = (viewModel.pageInfo.a as ScreenType).pageId,
                            pageVersion = (viewModel.pageInfo.g as PageVersion?)?.version,
                            buttonText = viewModel.stringResources.getFormattedString(R.string.manage_google_play_subscription),
                            buttonId = "manage_subscription")
                }
            }
        }
    }
}
