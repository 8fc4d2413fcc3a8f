package z4

/** The subtitle cues shown now (media3 CueGroup). */
typealias c_2 = androidx.media3.common.text.CueGroup
