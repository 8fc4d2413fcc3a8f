/*
 * Deferred no-argument UI callback whose integer action chooses between opening the media screen
 * and hiding views once fade animations end. The hiding actions read fragment.playerState when
 * they run, not when they are created, so a state change during the animation stops the hide.
 * Action 4 chains into action 3: it starts a fade-out of the action row and passes a new instance
 * with action 3 as the completion, which then sets the row to GONE. Values other than 0 to 5 hide
 * the lesson card.
 */
package player

import android.view.View
import app.dailys.ViewAnimations
import com.daltetia.android.R
import app.databinding.VideoPlayerBinding
import logging.Logger2
import app.model3.ControlViewVisibility.Hidden as ControlsAnimated
import app.model3.ControlViewVisibility.Visible as ControlsExpanded
import app.model3.ControlViewVisibility.Visible as ControlsHidden
import content.model.ShareType
import java.util.Locale

internal class PlayerVisibilityAction(private val fragment: MediaPlaylistPlayerFragment, private val action:Int) : () -> Unit {

    override fun invoke() {

        when(action){
            0 ->{val playlistPlayerViewModel = fragment.viewModel as MediaPlayerViewModel
                playlistPlayerViewModel.playlist.value.let {
                    if (it != null) {
                        // A playlist without a title returns from invoke at once, and a null
                        // playlist does nothing.
                        val title = it.title ?: return
                        playlistPlayerViewModel.navigateToMedia(
                            shareType = ShareType.BUNDLE,
                            contentTitle = title,
                            shareTitle = playlistPlayerViewModel.stringResources.getString(
                                arrayOf("PLAYLIST".lowercase(Locale.getDefault())),
                                R.string.share_title_stub
                            )
                        )
                    }
                }}
            // Actions 1 and 2 both call navigateToMedia with its default arguments.
            1 ->
                (fragment.viewModel as MediaPlayerViewModel).navigateToMedia()

            2 -> (fragment.viewModel as MediaPlayerViewModel).navigateToMedia()
            // ControlsExpanded is an import alias of ControlViewVisibility.Visible, so the row is
            // hidden only when the state is not Visible.
            3 ->if (fragment.playerState !is ControlsExpanded) {
                (fragment.binding as VideoPlayerBinding).actionRow.visibility = View.GONE
            }
            4 ->{
                (fragment.logger as Logger2).log("MediaPlaylistPlayerFragment", "playerControlViewVisibilityLiveData - fadeOutAnimation done - currentPlayerViewState: ${fragment.playerState}")
                // When the service is not bound, no fade starts and the action row stays as it is.
                if (fragment.serviceBound) {
                    ViewAnimations.fadeOut((fragment.binding as VideoPlayerBinding).actionRow, PlayerVisibilityAction(fragment, 3))
                }

            }
            // ControlsHidden also aliases ControlViewVisibility.Visible, so this check matches the
            // one in action 3.
            5 -> if (fragment.playerState !is ControlsHidden) {
                // Safe calls skip the hide when there is no controller binding.
                fragment.playerControllerBinding?.contentLayout?.visibility = View.GONE
            }

            else ->if (fragment.playerState !is ControlsExpanded) {
                    (fragment.binding as VideoPlayerBinding).lessonCardBinding.root.visibility = View.GONE
            }

        }
    }
}
