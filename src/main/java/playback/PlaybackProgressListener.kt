package playback

/** Told the playback progress by the engine's progress tick (the tick reads it as player.PlayerArgs). */
interface PlaybackProgressListener
