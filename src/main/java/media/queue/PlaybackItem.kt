/*
 * PlaybackItem is a queue entry that pairs a Playback with the position and ActivityMetadata
 * inherited from MediaItem.
 */
package media.queue

import app.activity.ActivityMetadata
import app.model3.Playback

class PlaybackItem(val playback: Playback, position: Int, metadata: ActivityMetadata) :
    MediaItem(position, metadata)
