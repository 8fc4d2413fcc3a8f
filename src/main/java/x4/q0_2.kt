package x4

/** Media metadata (media3 MediaMetadata). */
typealias q0_2 = androidx.media3.common.MediaMetadata
