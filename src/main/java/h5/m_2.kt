package h5

/** A playback error (media3 PlaybackException). */
typealias m_2 = androidx.media3.common.PlaybackException
