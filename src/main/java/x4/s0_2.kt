package x4

/** Playback speed and pitch (media3 PlaybackParameters). */
typealias s0_2 = androidx.media3.common.PlaybackParameters
