package x4

/** A playback position (media3 Player.PositionInfo). */
typealias w0_2 = androidx.media3.common.Player.PositionInfo
