package x4

/** The commands a player accepts (media3 Player.Commands). */
typealias t0_2 = androidx.media3.common.Player.Commands
