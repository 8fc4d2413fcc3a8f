/*
 * Dispatches clicks on the personal-info screen by the action number fixed at construction. A
 * click either saves the form through the fragment's view model or asks the master view model to
 * open a section or go back. Each master call casts masterCommListener to
 * PersonalInfoParentViewModel. When the listener is null the click does nothing, and when it is of
 * another type the cast throws ClassCastException.
 */
package personalinfo

import android.view.View
import app.home.FragmentRequest
import profile.PersonalInfoSection

class PersonalInfoClickListener(
    val fragment: PersonalInfoFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> { // toolbar navigation
                (fragment.viewModel.masterCommListener as PersonalInfoParentViewModel?)?.navigateBack()
            }
            1 -> { // cancel button
                // Address and postcode are read when the click happens, so the text now in those
                // fields is what gets saved.
                fragment.viewModel.savePersonalInfo(
                    fragment.binding.address.text.toString(),
                    fragment.binding.postcode.text.toString()
                )
            }
            2 -> { // save button
                fragment.viewModel.savePersonalInfo(
                    fragment.binding.address.text.toString(),
                    fragment.binding.postcode.text.toString()
                )
            }
            // Actions 3 to 7 only forward to the master, and PersonalInfoParentViewModel decides
            // which child screen opens.
            3 -> { // life stage input
                (fragment.viewModel.masterCommListener as PersonalInfoParentViewModel?)?.openLifeStage()
            }
            4 -> { // meditation experience input
                (fragment.viewModel.masterCommListener as PersonalInfoParentViewModel?)?.openMeditationExperience()
            }
            5 -> { // career input
                (fragment.viewModel.masterCommListener as PersonalInfoParentViewModel?)?.openCareer()
            }
            6 -> { // preferred content input
                (fragment.viewModel.masterCommListener as PersonalInfoParentViewModel?)?.openPreferredContent()
            }
            7 -> { // current focus input
                (fragment.viewModel.masterCommListener as PersonalInfoParentViewModel?)?.openCurrentFocus()
            }
            else -> { // gender input (8)
                // Any action value not matched above lands here, not only 8, so an unknown action
                // opens the gender selector.
                val listener = fragment.viewModel.masterCommListener as PersonalInfoParentViewModel?
                if (listener != null) {
                    // Unlike the other inputs, gender builds its FragmentRequest here, with the
                    // master's class as the request's listener class.
                    listener.navigateTo(
                        FragmentRequest(
                            PersonalInfoSection.SELECT_GENDER,
                            true,
                            PersonalInfoParentViewModel::class.java
                        ),
                        false
                    )
                }
            }
        }
    }
}
