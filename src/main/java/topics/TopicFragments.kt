package topics

import questions.QuestionFragments
import zalbenix.TopicPreferenceFragment

/**
 * The topic screens built for a master. The current focus is the topic preference screen (the
 * topics the user follows), with the master arguments zalbenix.EventHelpers.newTopicPreferenceFragment
 * also gives it.
 */
object TopicFragments {

    fun newCurrentFocusFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
        QuestionFragments.withArguments(TopicPreferenceFragment(), masterClass, connectionId, isChild)
}
