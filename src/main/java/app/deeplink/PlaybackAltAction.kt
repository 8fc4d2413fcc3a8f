/*
 * Holds a Playback like PlaybackAction but overrides neither getArguments nor
 * getMediaPlayerPlayback.
 */
package app.deeplink

import app.model3.Playback

class PlaybackAltAction(
  val playback: Playback,
) : Destination()
