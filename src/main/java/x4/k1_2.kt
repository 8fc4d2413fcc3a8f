package x4

/** Track selection parameters (media3 TrackSelectionParameters). */
typealias k1_2 = androidx.media3.common.TrackSelectionParameters
