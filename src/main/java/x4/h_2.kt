package x4

import androidx.media3.common.Player

/** Stands for media3's Player as the control view's settings call it: [c] = isCommandAvailable. */
open class h_2(@JvmField val player: Player) {
    fun c(command: Int): Boolean = player.isCommandAvailable(command)
}
