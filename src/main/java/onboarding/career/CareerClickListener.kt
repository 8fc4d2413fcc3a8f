/*
 * Turns clicks on the career screen into navigator calls: the navigation button id goes back, any
 * other id reports an action click, and nothing happens while the view model has no listener.
 */
package onboarding.career

import android.view.View
import app.navigation.Navigator as ForYouCarouselListener

internal class CareerClickListener(
    private val fragment: CareerSelectionFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            CareerSelectionFragment.NAVIGATION_BUTTON_ID ->
                (fragment.viewModel.masterCommListener as ForYouCarouselListener?)?.navigateBack()

            else ->
                (fragment.viewModel.masterCommListener as ForYouCarouselListener?)?.onActionClicked(null)
        }
    }
}
