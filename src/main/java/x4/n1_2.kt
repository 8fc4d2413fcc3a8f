package x4

/** The size of the video (media3 VideoSize). */
typealias n1_2 = androidx.media3.common.VideoSize
