package player

import app.feed.items.FragmentFactoryA
import navigation.masterArguments

// The player activity's player screens as its observer makes them (MediaPlayerObserver 6, by the
// activity's app.listener2.ScreenType): each reports to the host view model [masterClass] as the
// screen [connectionId], the arguments the player's sheets get too.

/** The full player (ScreenType.PLAYER). */
fun FragmentFactoryA.Companion.createPrimary(masterClass: Class<*>, connectionId: Long): MediaPlayerFragment =
    MediaPlayerFragment().apply {
        arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", masterClass, "CONNECTION_ID", connectionId)
    }

/** The playlist player (ScreenType.PLAYLIST_PLAYER). */
fun FragmentFactoryA.Companion.createSecondary(masterClass: Class<*>, connectionId: Long): MediaPlaylistPlayerFragment =
    MediaPlaylistPlayerFragment().apply {
        arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", masterClass, "CONNECTION_ID", connectionId)
    }
