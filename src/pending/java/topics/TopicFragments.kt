package topics

import zalbenix.EventHelpers

/**
 * The topic screens built for a master. The current focus is the topic preference screen (the
 * topics the user follows), which [EventHelpers.newZalbeNixFragment] builds.
 */
object TopicFragments {

    fun newCurrentFocusFragment(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
        EventHelpers.newZalbeNixFragment(masterClass, connectionId, isChild)
}
