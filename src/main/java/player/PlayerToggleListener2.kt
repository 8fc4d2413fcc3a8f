/*
 * Toggle handler chosen by the integer action: 0 saves the subtitle setting, 1 pauses or resumes
 * the engine and tracks the change, and any other value saves the favourite state with a
 * StateObserverAction(fragment, 13) as its callback.
 */
package player

import app.parcel.AnalyticsScreen
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import toggle.OnToggleListener
import player.PlaylistLiveDataObserver as StateObserverAction

internal class PlayerToggleListener2(private val fragment: MediaPlaylistPlayerFragment, private val action:Int) : OnToggleListener {

    override fun onToggle(v: View, checked:Boolean) {

        when(action){
            0 ->{val videoPlayerFragment = fragment.viewModel as MediaPlayerViewModel
                // Launched in viewModelScope so the suspend save can run from this callback; it is
                // cancelled if the view model is cleared, and onSubtitlesToggled runs only after
                // the save returns.
                videoPlayerFragment.viewModelScope.launch {
                    videoPlayerFragment.setSubtitlesToggleUseCase(checked)
                    videoPlayerFragment.onSubtitlesToggled(checked)
                }}
            1 ->{val mediaPlayerEngine = fragment.mediaPlayerEngine
                // pause gets checked as is, while tracking maps checked = true to PLAYER_PLAY;
                // tracking still runs when the engine is null.
                mediaPlayerEngine?.pause(checked)
                val trackerScreen = if (checked) AnalyticsScreen.PLAYER_PLAY else AnalyticsScreen.PLAYER_PAUSE
                (fragment.viewModel as MediaPlayerViewModel).trackPlayerEvent(trackerScreen, null)
            }
            else ->{
                (fragment.viewModel as MediaPlayerViewModel).toggleFavourite(
                    StateObserverAction(fragment,13), checked)
            }
        }

    }
}
