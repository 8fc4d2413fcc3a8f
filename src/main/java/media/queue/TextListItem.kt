/*
 * TextListItem is a queue entry whose payload is a text and an optional untyped list, alongside
 * the position and metadata from MediaItem.
 */
package media.queue

import app.activity.ActivityMetadata

class TextListItem(position: Int, val items: List<*>?, val text: String, metadata: ActivityMetadata) :
    MediaItem(position, metadata)
