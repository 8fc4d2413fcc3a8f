/*
 * Completion callback for toggleFavourite: when the result is false, it sets both the feed's
 * secondary toggle and the lesson card's favourite toggle back to the opposite of checked, and a
 * true result leaves them unchanged.
 */
package player

import app.databinding.MainFeedBinding
import app.databinding.VideoPlayerBinding

internal class ToggleStateAction(private val fragment: MediaPlaylistPlayerFragment, private val binding: MainFeedBinding, private val checked:Boolean, private val action:Int) : (Boolean) -> Unit{

    override fun invoke(it: Boolean) {
        if (!it) {
            binding.secondaryToggle.setCheckedState(!checked)
            (fragment.binding as VideoPlayerBinding).lessonCardBinding.favoriteToggle.setCheckedState(!checked)

        }
    }
}
