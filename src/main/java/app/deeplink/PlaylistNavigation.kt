package app.deeplink

import app.model3.Collection2
import home.DestinationType

/**
 * Destination carrying a loaded Collection2 instead of an id. As the player's destination, the
 * playlist player plays it (the home activity hands it on as "playlist").
 */
class PlaylistNavigation(val playlist: Collection2) : Destination() {
    override fun getArguments(): Map<String, Any> = mapOf("playlist" to playlist)

    override fun getMediaPlayerPlayback() = DestinationType.PLAYLIST
}
