package app.subscription.tiered

import app.feed.items.AnimationType
import questions.QuestionFragments

/**
 * The plans screen as the player activity's observer makes it (MediaPlayerObserver 6,
 * ScreenType.TIERED_SUBSCRIPTION): it reports to the host view model [masterClass] as the screen
 * [connectionId]; [isChild] tells whether it is shown inside another screen.
 */
fun AnimationType.Companion.createAnimated(masterClass: Class<*>, connectionId: Long, isChild: Boolean): TieredSubscriptionFragment =
    QuestionFragments.withArguments(TieredSubscriptionFragment(), masterClass, connectionId, isChild)
