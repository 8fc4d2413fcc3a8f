/*
 * Handles taps on the two links in the curating error text. Kind 0 hides the error box and reruns
 * the view model's setup; any other kind asks the onboarding host to contact support.
 */
package app.compat

import android.view.View
import onboarding.OnBoardingController

class CuratingTextClickLambda(val fragment: CuratingFragment, val kind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val e = fragment
        when (kind) {
            0 -> {
                e.binding.titleContainer.root.visibility = View.GONE
                e.viewModel.setupComponents()
            }
            else -> {
                val controller = e.viewModel.masterCommListener as OnBoardingController?
                controller?.contactSupport()
            }
        }
    }
}
