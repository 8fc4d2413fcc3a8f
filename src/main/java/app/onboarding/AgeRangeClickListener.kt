package app.onboarding

import android.view.View

/**
 * Taps on the age-range screen: 0 (the toolbar's navigation) goes back, any other id (the skip
 * text) answers the question with no age range.
 */
class AgeRangeClickListener(private val fragment: SelectAgeRangeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> (fragment.viewModel.masterCommListener as AgeRangeCallback?)?.navigateBack()
            else -> (fragment.viewModel.masterCommListener as AgeRangeCallback?)?.setAgeRange(null)
        }
    }
}
