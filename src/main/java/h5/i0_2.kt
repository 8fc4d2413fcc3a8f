package h5

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters

/** The player's track selection parameters: [I] reads them, [Y] sets them (media3 Player). */
class i0_2(player: Player) : x4.h_2(player) {
    fun I(): TrackSelectionParameters = player.trackSelectionParameters

    fun Y(parameters: TrackSelectionParameters) {
        player.trackSelectionParameters = parameters
    }
}
