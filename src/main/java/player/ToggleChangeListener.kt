/*
 * Handles the two favourite toggles on the player and the feed. For each, it first copies the new
 * state onto the other toggle, then asks the view model to save it, passing a ToggleStateAction
 * that resets both toggles if the save reports false. Action 0 updates the lesson card toggle, and
 * any other value updates the feed's secondary toggle.
 */
package player

import android.view.View
import app.databinding.MainFeedBinding
import app.databinding.VideoPlayerBinding
import toggle.OnToggleListener

internal class ToggleChangeListener(private val action:Int, private val binding: MainFeedBinding, private val fragment: MediaPlaylistPlayerFragment) : OnToggleListener {

    override fun onToggle(v: View, checked: Boolean) {
        when(action){
            0 ->{(fragment.binding as VideoPlayerBinding).lessonCardBinding.favoriteToggle.setCheckedState(checked)
                (fragment.viewModel as MediaPlayerViewModel).toggleFavourite(
                    ToggleStateAction(fragment,binding,checked,0), checked)
            }
            else -> {binding.secondaryToggle.setCheckedState(checked)
                (fragment.viewModel as MediaPlayerViewModel).toggleFavourite(
                    ToggleStateAction(fragment,binding,checked,1), checked)}
        }
    }
}
