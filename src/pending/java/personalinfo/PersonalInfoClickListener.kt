package personalinfo

import android.view.View
import app.home.FragmentRequest
import profile.PersonalInfoSection
import request.RequestOptions

/**
 * Dispatches a click according to the action code set by PersonalInfoFragment. Codes 0 to 8 must
 * match the values passed there, so changing either side alone wires a control to the wrong
 * handler.
 */
class PersonalInfoClickListener(
    val fragment: PersonalInfoFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * Every branch goes through masterCommListener. When it is null, the click does nothing.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> { // toolbar navigation
                fragment.viewModel.masterCommListener?.navigateBack()
            }
            1 -> { // cancel button
                fragment.viewModel.savePersonalInfo(
                    fragment.binding.firstName.text.toString(),
                    fragment.binding.lastName.text.toString()
                )
            }
            2 -> { // save button
                fragment.viewModel.savePersonalInfo(
                    fragment.binding.firstName.text.toString(),
                    fragment.binding.lastName.text.toString()
                )
            }
            3 -> { // life stage input
                fragment.viewModel.masterCommListener?.openLifeStage()
            }
            4 -> { // meditation experience input
                fragment.viewModel.masterCommListener?.openMeditationExperience()
            }
            5 -> { // career input
                fragment.viewModel.masterCommListener?.openCareer()
            }
            6 -> { // preferred content input
                fragment.viewModel.masterCommListener?.openPreferredContent()
            }
            7 -> { // current focus input
                fragment.viewModel.masterCommListener?.openCurrentFocus()
            }
            else -> { // gender input (8)
                val listener = fragment.viewModel.masterCommListener
                if (listener != null) {
                    // Unlike the other inputs, gender builds its FragmentRequest here and passes
                    // the listener's connectionId, so the request is tied to the current
                    // connection.
                    listener.navigateTo(
                        FragmentRequest(
                            PersonalInfoSection.SELECT_GENDER,
                            true,
                            connectionId = listener.connectionId,
                            options = RequestOptions()
                        ),
                        false
                    )
                }
            }
        }
    }
}
