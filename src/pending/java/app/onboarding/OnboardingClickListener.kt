package app.onboarding

import android.view.View

// The action index selects which of the fragment's click handlers runs.
internal class OnboardingClickListener(
    private val fragment: OnboardingFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 closes. Any other value runs the action handler with no argument.
        when (action) {
            0 -> fragment.viewModel.parent?.onCloseClicked()
            else -> fragment.viewModel.parent?.onActionClicked(null)
        }
    }
}
