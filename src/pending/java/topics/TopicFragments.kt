package topics

import questions.QuestionFragments
import zalbenix.ZalbeNixFragment

/**
 * The topic screens built for a master, as [QuestionFragments] builds its screens. The current
 * focus is the topic preference screen (the topics the user follows).
 */
object TopicFragments {

    fun newCurrentFocusFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
        QuestionFragments.withArguments(ZalbeNixFragment(), masterClass, connectionId, isChild)
}
