package questions

import app.events.SelectGenderFragment
import app.onboarding.SelectAgeRangeFragment
import onboarding.content.PreferredContentFragment

/** The option screens (gender, life stage, preferred content) built for a master, as [QuestionFragments] builds its screens. */
object OptionFragments {

    fun newGenderFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
        QuestionFragments.withArguments(SelectGenderFragment(), masterClass, connectionId, isChild)

    fun newLifeStageFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
        QuestionFragments.withArguments(SelectAgeRangeFragment(), masterClass, connectionId, isChild)

    fun newPreferredContentFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
        QuestionFragments.withArguments(PreferredContentFragment(), masterClass, connectionId, isChild)
}
