package x4

/** A media item (media3 MediaItem). */
typealias h0_2 = androidx.media3.common.MediaItem
