package questions

import androidx.fragment.app.Fragment
import app.meditation.experience.SelectMeditationExperienceFragment
import bundles.createBundle
import onboarding.career.CareerSelectionFragment
import workflow.MasterViewModelListenerFragment

/**
 * The question screens (one answer from a list) built for a master: [masterClass] is the master
 * view model the screen reports to, [connectionId] its connection, [isChild] true when the screen
 * is a child of a stack fragment, whose view model is then the master.
 */
object QuestionFragments {

    fun newMeditationExperienceFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean): MasterViewModelListenerFragment<*, *, *> =
        withArguments(SelectMeditationExperienceFragment(), masterClass, connectionId, isChild)

    fun newCareerFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean): MasterViewModelListenerFragment<*, *, *> =
        withArguments(CareerSelectionFragment(), masterClass, connectionId, isChild)

    /** [fragment] with the master arguments MasterViewModelListenerFragment reads. */
    fun <F : Fragment> withArguments(fragment: F, masterClass: Class<*>, connectionId: Long, isChild: Boolean): F =
        fragment.apply {
            arguments = createBundle(
                "ARG_MASTER_COMM_VIEW_MODEL", masterClass,
                "CONNECTION_ID", connectionId,
                "IS_CHILD_FRAGMENT", isChild
            )
        }
}
