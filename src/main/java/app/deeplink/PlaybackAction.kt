package app.deeplink

import app.model3.Playback

/**
 * Holds one Playback. PlaybackAltAction has the same shape but is a distinct type.
 */
class PlaybackAction(
  val playback: Playback,
) : Destination()
