package e6

/** The player's track selector (media3 DefaultTrackSelector). */
typealias p_2 = androidx.media3.exoplayer.trackselection.DefaultTrackSelector
