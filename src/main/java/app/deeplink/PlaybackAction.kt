package app.deeplink

import app.model3.Playback
import home.DestinationType

/**
 * Holds one Playback. PlaybackAltAction has the same shape but is a distinct type. As the
 * player's destination, the full player plays it (the home activity hands it on as "playback").
 */
class PlaybackAction(
  val playback: Playback,
) : Destination() {
  override fun getArguments(): Map<String, Any> = mapOf("playback" to playback)

  override fun getMediaPlayerPlayback() = DestinationType.MEDIA_PLAYER
}
