package player

import androidx.core.os.bundleOf
import app.feed.items.FragmentFactoryA

// The player activity's player screens as its observer makes them (MediaPlayerObserver 6, by the
// activity's app.listener2.ScreenType): each reports to the host view model [masterClass] as the
// screen [connectionId], the arguments the player's sheets get too.

/** The full player (ScreenType.PLAYER). */
fun FragmentFactoryA.Companion.createPrimary(masterClass: Class<*>, connectionId: Long): MediaPlayerFragment =
    MediaPlayerFragment().apply {
        arguments = bundleOf("ARG_MASTER_COMM_VIEW_MODEL" to masterClass, "CONNECTION_ID" to connectionId)
    }

/** The playlist player (ScreenType.PLAYLIST_PLAYER). */
fun FragmentFactoryA.Companion.createSecondary(masterClass: Class<*>, connectionId: Long): MediaPlaylistPlayerFragment =
    MediaPlaylistPlayerFragment().apply {
        arguments = bundleOf("ARG_MASTER_COMM_VIEW_MODEL" to masterClass, "CONNECTION_ID" to connectionId)
    }
