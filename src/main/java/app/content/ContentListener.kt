package app.content

import app.render.MediaSource

/** The player's side of a share started from what it plays. */
interface ContentListener {

    /** Marks the playing content for sharing; [shareSuccessListener] is the source being shared. */
    fun share(shareSuccessListener: MediaSource)
}
