/*
 * Handles clicks on the curating screen by the index given at construction: index 1 finishes
 * curating on the onboarding host and logs a "continue" button click, and every other index goes
 * back through the fragment.
 */
package app.compat

import android.view.View
import com.daltetia.android.R
import app.format.AnalyticsHelper
import onboarding.OnBoardingController
import app.parcel.ScreenType

class CuratingClickListener(val owner: CuratingFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> owner.onBackPressed()
            1 -> {
                val viewModel = owner.viewModel
                val controller = viewModel.masterCommListener as OnBoardingController?
                if (controller != null) {
                    // Marks curating as done on the host and moves on to the next onboarding step
                    controller.finishOnBoarding(fromCurating = true)
                    controller.state.curatingDone = true
                    controller.showNextStep(true)
                }
                // The analytics call runs even when no onboarding controller is attached; it needs
                // a ScreenType in pageInfo.a, which the view model's init block sets.
                val pageId = (viewModel.pageInfo.a as ScreenType).pageId
                val label = viewModel.stringResources.getString(arrayOf<String>(), R.string.next)
                AnalyticsHelper.trackButtonClick(viewModel.analytics, pageId, label, "continue")
            }
            else -> owner.onBackPressed()
        }
    }
}
