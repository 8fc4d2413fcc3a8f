package app.subscription.tiered

import androidx.core.os.bundleOf
import app.feed.items.AnimationType

/**
 * The plans screen as the player activity's observer makes it (MediaPlayerObserver 6,
 * ScreenType.TIERED_SUBSCRIPTION): it reports to the host view model [masterClass] as the screen
 * [connectionId]; [isChild] tells whether it is shown inside another screen.
 */
fun AnimationType.Companion.createAnimated(masterClass: Class<*>, connectionId: Long, isChild: Boolean): TieredSubscriptionFragment =
    TieredSubscriptionFragment().apply {
        arguments = bundleOf(
            "ARG_MASTER_COMM_VIEW_MODEL" to masterClass,
            "CONNECTION_ID" to connectionId,
            "IS_CHILD_FRAGMENT" to isChild
        )
    }
