/*
 * MediaItem is the base for queue entries. Each entry has a position and ActivityMetadata, and
 * subclasses add their own payload.
 */
package media.queue

import app.activity.ActivityMetadata

abstract class MediaItem(val position: Int, val metadata: ActivityMetadata)
