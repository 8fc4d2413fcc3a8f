/*
 * Shows a generic onboarding screen backed by GenericOnBoardingViewModel. It wires three views to
 * OnboardingClickListener and observes the view model's UI state. Back presses go to the main view
 * model's session gate. The master listener is cast to ProgressContent and then to MainViewModel.
 */
package app.progress

import android.os.Bundle
import android.view.View
import app.coursedetails.DispatchingObserver
import app.databinding.TextAndButtonBinding
import app.home.MainViewModel
import app.sharing.BackPressHandler
import app.theme2.Theme
import com.daltetia.android.R
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class GenericOnBoardingFragment :
    MasterViewModelListenerFragment<ProgressContent, GenericOnBoardingViewModel, TextAndButtonBinding>(),
    PlayerScreen, BackPressHandler {
    override val screenName: String get() {
        return "GenericOnBoardingFragment"
    }

    override val viewModelClass: Class<GenericOnBoardingViewModel>
        get() = GenericOnBoardingViewModel::class.java

    /**
     * Returns true even when no master listener is attached, because the null-safe let is then
     * skipped, so the back press is still consumed.
     */
    override fun onBackPressed(): Boolean {
        ((viewModel as GenericOnBoardingViewModel).masterCommListener as ProgressContent?)?.let {
            (it as MainViewModel).handleSessionGate()
        }
        return true
    }


    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_generic_onboarding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Branch 0 runs the session gate plus analytics; branches 1 and 2 both show the
        // action-message snackbar.
        binding.footerView.setOnClickListener(OnboardingClickListener(this, 0))
        binding.actionButton.setOnClickListener(OnboardingClickListener(this, 1))
        binding.iconView.setOnClickListener(OnboardingClickListener(this, 2))
        (viewModel as GenericOnBoardingViewModel).uiStateLiveData.observe(
            viewLifecycleOwner,
            DispatchingObserver(this, 6)
        )
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
