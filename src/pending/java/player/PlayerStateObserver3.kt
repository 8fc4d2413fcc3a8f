/*
 * A LiveData observer function for the player view model; its mode chooses the stream it handles.
 * Modes 0 and 1 take player states: mode 0 schedules the controls' auto-hide while playing and
 * cancels it otherwise, and mode 1 schedules it only on the first PLAYING and mirrors LOADING into
 * loadingLiveData. Mode 2 takes controls visibility and updates skipToVisible and the screen
 * orientation. Any other mode takes the current media and shows or hides the background.
 */
package player

import app.model3.ControlsHiddenState
import app.model3.ControlsVisible
import app.model3.ControlViewVisibility
import app.model3.MediaType
import app.model3.SingleMedia
import app.model3.PlayerState
import app.theme2.Theme

class PlayerStateObserver3(private val viewModel: PlayerViewModel, private val mode: Int):
        Function1<Any?, Unit> {

    private fun onPlayerState(playerState: PlayerState?) {
        when (mode) {
            0 -> {
                if (playerState == PlayerState.PLAYING) {
                    viewModel.scheduleControlsHide()
                } else {
                    // Cancel, purge and null together leave no pending hide, so the next PLAYING
                    // schedules a new one.
                    viewModel.hideControlsTimer?.cancel()
                    viewModel.hideControlsTimer?.purge()
                    viewModel.hideControlsTimer = null
                }
            }
            else -> {
                // isPrepared makes this a one-time step: later PLAYING states skip it, however
                // often playback resumes.
                if (playerState == PlayerState.PLAYING && !viewModel.isPrepared) {
                    viewModel.isPrepared = true
                    viewModel.scheduleControlsHide()
                }
                // Any state other than LOADING, null included, sets the loading flag to false.
                viewModel.loadingLiveData.value = playerState == PlayerState.LOADING
                viewModel.logger.info(viewModel.TAG, "playerStateLiveData - state: $playerState")
            }
        }
    }

    override fun invoke(state: Any?) {
        when (mode) {
            0, 1 -> onPlayerState(state as PlayerState?)
            2 -> {
                val controlsState = state as ControlViewVisibility?
                viewModel.logger.info(viewModel.TAG,
                        "playerControlViewVisibilityLiveData - observeForever - state: \$${controlsState?.javaClass?.simpleName}")
                // skipToVisible is true only for HiddenImmediate.
                viewModel.updateSkipToVisible(controlsState is ControlsHiddenState)
                // 13: full user rotation, 1: portrait
                val orientation = if (controlsState !is ControlsVisible || viewModel.deviceScreen.isTablet()) 13 else 1
                viewModel.callbacks?.setScreenOrientation(orientation)
            }
            else -> {
                val media = state as SingleMedia?
                val backgroundVisible = !(viewModel.themeProvider.currentTheme() == Theme.SLEEPY
                        && media?.type != MediaType.VIDEO)
                viewModel.callbacks?.setBackgroundVisible(backgroundVisible)
            }
        }
    }
}
