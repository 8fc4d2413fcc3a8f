package player

import android.view.View
import app.parcel.AnalyticsScreen
import toggle.OnToggleListener

/**
 * The full player's control toggles, as [PlayerToggleListener2] is the playlist player's: action 1
 * is play/pause (checked plays), any other action the favourite toggle of the controls.
 */
internal class PlayStateToggleListener(private val fragment: MediaPlayerFragment, private val action: Int) : OnToggleListener {

    override fun onToggle(view: View, checked: Boolean) {
        when (action) {
            1 -> {
                fragment.mediaPlayerEngine?.pause(checked)
                fragment.viewModel.trackPlayerAction(if (checked) AnalyticsScreen.PLAYER_PLAY else AnalyticsScreen.PLAYER_PAUSE, null)
            }
            else -> {
                // The controls' favourite mirrors into the toolbar button as its own listener does.
                val controllerBinding = fragment.playerControllerBinding ?: return
                FavouriteToggleListener(fragment, controllerBinding).onToggle(view, checked)
            }
        }
    }
}
