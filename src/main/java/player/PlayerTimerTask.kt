package player

import app.model3.ControlViewVisibility.Hidden as ControlsHidden
import android.os.Handler
import android.os.Looper
import java.util.TimerTask

/**
 * The playlist player view model's timer work, chosen by kind. Kind 0, scheduled when the
 * controls show, hides them again (animated) and clears the hide timer so the next show can
 * schedule a new one.
 */
class PlayerTimerTask(private val viewModel: MediaPlayerViewModel, private val kind: Int) : TimerTask() {

    override fun run() {
        when (kind) {
            0 -> {
                // The timer's thread hands the state to the main thread (LiveData's setValue).
                Handler(Looper.getMainLooper()).post { viewModel.postPlayerControlViewVisibility(ControlsHidden(animate = true)) }
                viewModel.controlsHideTimer?.cancel()
                viewModel.controlsHideTimer = null
            }
        }
    }
}
