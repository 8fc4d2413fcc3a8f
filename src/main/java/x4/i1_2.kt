package x4

/** The tracks of the current item (media3 Tracks). */
typealias i1_2 = androidx.media3.common.Tracks
