/*
 * Hosts the personal-info workflow as a stack of child screens and builds the child for a given
 * section enum value. Each child is created with PersonalInfoParentViewModel as its master class
 * plus the connection id, so every child reports back to a view model of that class.
 */
package personalinfo

import app.theme2.Theme
import app.collection.viewmodel.MasterCommInterface as PersonalInfoParentView
import workflow.MasterViewModelListenerFragment
import workflow.WorkflowStackFragment
import bundles.createBundle
import com.daltetia.android.R
import databinding.FragmentPersonalInfoParentBinding
import profile.PersonalInfoSection
import questions.OptionFragments
import questions.QuestionFragments
import storage.PlayerScreen
import topics.TopicFragments

class PersonalInfoParentFragment :
    WorkflowStackFragment<PersonalInfoSection, PersonalInfoParentView, PersonalInfoParentViewModel, FragmentPersonalInfoParentBinding>(),
    PlayerScreen {
    override fun layoutResId(theme: Theme): Int = R.layout.fragment_personal_info_parent

    override val screenName: String = "PersonalInfoParentFragment"

    override val viewModelClass: Class<PersonalInfoParentViewModel> = PersonalInfoParentViewModel::class.java

    override fun createChildFragment(fragmentType: Enum<*>, connectionId: Long): MasterViewModelListenerFragment<*, *, *> =
        when (fragmentType.ordinal) {
            0 -> QuestionFragments.newMeditationExperienceFragment(
                PersonalInfoParentViewModel::class.java,
                connectionId,
                true
            )
            1 -> OptionFragments.newGenderFragment(
                PersonalInfoParentViewModel::class.java,
                connectionId,
                true
            )
            2 -> OptionFragments.newLifeStageFragment(
                PersonalInfoParentViewModel::class.java,
                connectionId,
                true
            )
            3 -> QuestionFragments.newCareerFragment(
                PersonalInfoParentViewModel::class.java,
                connectionId,
                true
            )
            4 -> OptionFragments.newPreferredContentFragment(
                PersonalInfoParentViewModel::class.java,
                connectionId,
                true
            )
            5 -> TopicFragments.newCurrentFocusFragment(
                PersonalInfoParentViewModel::class.java,
                connectionId,
                true
            )
            // This child is built inline, with the master class and connectionId under their keys
            // plus the child flag added to the same bundle.
            6 -> PersonalInfoFragment().apply {
                arguments = createBundle(
                    "ARG_MASTER_COMM_VIEW_MODEL",
                    PersonalInfoParentViewModel::class.java,
                    "CONNECTION_ID",
                    connectionId
                ).apply {
                    putBoolean("IS_CHILD_FRAGMENT", true)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

    override fun clearBackStack() {}
}
