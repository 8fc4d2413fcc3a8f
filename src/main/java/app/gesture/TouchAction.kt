package app.gesture

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.model3.ControlViewVisibility
import player.MediaPlayerFragment
import player.MediaPlaylistPlayerFragment

/**
 * A touch on a player's surface counts as an interaction. [kind] 1 is the full player's controls
 * ([MediaPlayerFragment]): while they show, their auto-hide countdown starts again (a tap then
 * toggles them through the click listener); 2 the playlist player's pager
 * ([MediaPlaylistPlayerFragment]): a swipe shows the controls. The touch is not consumed, so taps
 * and swipes still reach the view.
 */
class TouchAction(private val fragment: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            when (kind) {
                1 -> (fragment as MediaPlayerFragment).viewModel.run {
                    if (controlsStateLiveData.value is ControlViewVisibility.Visible) showPlayerControls(animate = false)
                }
                else -> (fragment as MediaPlaylistPlayerFragment).viewModel.showControls(animate = false)
            }
        }
        return false
    }
}
