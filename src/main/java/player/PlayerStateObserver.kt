package player

import app.model3.ControlViewVisibility
import app.model3.PlayerState
import java.util.Timer

/**
 * The playlist player view model's own observers, chosen by kind, as it registers them in
 * setupComponents: 3 on the current chapter, 1 and 0 on the player state, 2 on the controls state.
 * They do for [MediaPlayerViewModel] what PlayerViewModel's setup observers do for the single
 * player.
 */
class PlayerStateObserver(private val viewModel: MediaPlayerViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A new chapter re-applies the subtitles choice, as its transcript may differ.
            3 -> viewModel.onSubtitlesToggled(viewModel.isSubtitlesOn)
            // Playing with the controls shown hides them after 4 seconds, once at a time.
            1 -> {
                val state = value as PlayerState?
                viewModel.logger.log(viewModel.TAG, "onVideoViewStateChanged: state: $state")
                if (state == PlayerState.PLAYING &&
                    viewModel.controlsViewState.value is ControlViewVisibility.Visible &&
                    viewModel.controlsHideTimer == null
                ) {
                    val timer = Timer(false)
                    viewModel.controlsHideTimer = timer
                    timer.schedule(PlayerTimerTask(viewModel, 0), 4000L)
                }
            }
            // The host shows or hides the player controls view.
            2 -> (value as ControlViewVisibility?)?.let { state ->
                viewModel.logger.log(viewModel.TAG, "onPlayerControlsStateChanged2: $state")
                val view = viewModel.view as PlaylistPlayerCallbacks?
                if (state is ControlViewVisibility.Visible) {
                    view?.showPlayerControlsView(state.animate)
                } else {
                    view?.hidePlayerControlsView(state.animate)
                }
            }
            else -> viewModel.logger.log(viewModel.TAG, "onPlayerStateChanged - state: $value")
        }
    }
}
