/*
 * One click listener class serves three views of GenericOnBoardingFragment and picks its behaviour
 * from the branch code given at construction. Branch 0 hands control to the main view model's
 * session gate and records a button-click analytics event. Every other branch shows a snackbar
 * with the UI model's action message. The view model is looked up from the owner on each click,
 * not at construction.
 */
package app.progress

import android.view.View
import app.format.AnalyticsHelper
import app.home.MainViewModel
import app.parcel.ScreenType
import com.daltetia.android.R
import app.ui.SnackbarHelper

/**
 * The fragment passes 0 for the footer, 1 for the action button and 2 for the icon; any value
 * other than 0 and 1 falls into the else branch.
 */
class OnboardingClickListener(val owner: GenericOnBoardingFragment, val branch: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val viewModel = owner.viewModel as GenericOnBoardingViewModel
                (viewModel.masterCommListener as ProgressContent?)?.let {
                    (it as MainViewModel).handleSessionGate()
                }

                // This runs outside the let, so the click is tracked even when no master listener
                // is attached.
                AnalyticsHelper.trackButtonClick(
                    viewModel.analytics,
                    (viewModel.pageInfo.a as ScreenType).screenName,
                    viewModel.stringResources.getFormattedString(emptyArray(), R.string.start_later),
                    "onboarding.first_daily.start_later"
                )
            }
            1 -> {
                val viewModel = owner.viewModel as GenericOnBoardingViewModel
                (viewModel.masterCommListener as ProgressContent?)?.let {
                    SnackbarHelper.show(
                        it as MainViewModel,
                        viewModel.uiModel.actionMessage,
                        true,
                        true,
                        14
                    )
                }
            }
            else -> {
                val viewModel = owner.viewModel as GenericOnBoardingViewModel
                (viewModel.masterCommListener as ProgressContent?)?.let {
                    SnackbarHelper.show(
                        it as MainViewModel,
                        viewModel.uiModel.actionMessage,
                        true,
                        true,
                        14
                    )
                }
            }
        }
    }
}
