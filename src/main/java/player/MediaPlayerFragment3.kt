package player

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import toggle.OnToggleListener

/**
 * The full player's subtitles toggle (action 0), as [PlayerToggleListener2] 0 is the playlist
 * player's: the choice is saved and the captions follow it.
 */
internal class MediaPlayerFragment3(private val fragment: MediaPlayerFragment, private val action: Int) : OnToggleListener {

    override fun onToggle(view: View, checked: Boolean) {
        val vm = fragment.viewModel
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        vm.viewModelScope.launch { vm.toggleSubtitles(checked) }
    }
}
