package x4

/** Audio attributes (media3 AudioAttributes). */
typealias k0_2 = androidx.media3.common.AudioAttributes
