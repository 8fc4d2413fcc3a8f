/*
 * Sends SelectReferrerFragment's clicks to the MainViewModel behind its view model's
 * masterCommListener; when that is null, a click does nothing.
 */
package app.onboarding.referrer

import android.view.View
import app.home.MainViewModel

// Type 0 handles the toolbar navigation, any other type the subtitle button.
class ReferrerClickListener(private val owner: SelectReferrerFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (owner.viewModel.masterCommListener as MainViewModel?)?.navigateBack()
            }
            else -> {
                val viewModel = owner.viewModel
                val listener = viewModel.masterCommListener as MainViewModel?
                if (listener != null) {
                    // The subtitle path drops any referrer stored in the onboarding state before
                    // moving on to the curating flow.
                    listener.onboardingState.referrer = null
                    listener.showCuratingFlow()
                }
            }
        }
    }
}
