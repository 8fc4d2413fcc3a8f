/*
 * Runs when a ViewAnimations fade finishes, and the mode picks which view to hide. Each branch
 * first checks fragment.playerViewState again, so an animation that ends after the state has
 * changed does not hide a view that should stay shown. Mode 1 can chain a further fade-out that
 * finishes with mode 0.
 */
package player

import android.view.View
import app.dailys.ViewAnimations
import app.model3.ControlViewVisibility.Hidden as ControlsHidden
import app.model3.ControlViewVisibility.HiddenImmediate as ControlsHiddenState
import app.model3.ControlViewVisibility.Visible as ControlsVisible

class PlayerControlVisibilityAction(private val fragment: MediaPlayerFragment, private val mode: Int) :
        Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                // prevents another hide if visibility state was changed to another value
                if (fragment.playerViewState !is ControlsHiddenState) {
                    fragment.binding.infoContainer.visibility = View.GONE
                }
            }
            // After a fade-out, when skipToVisible is set, infoContainer fades out too and is set
            // GONE by mode 0.
            1 -> {
                fragment.logger.debug(fragment.logTag,
                        "playerControlViewVisibilityLiveData - fadeOutAnimation done - currentPlayerViewState: ${fragment.playerViewState}")
                if (fragment.skipToVisible) {
                    ViewAnimations.fadeOut(fragment.binding.infoContainer, PlayerControlVisibilityAction(fragment, 0))
                }
            }
            // After a fade-in, the divider is hidden unless the state has gone back to Hidden.
            2 -> {
                fragment.logger.debug(fragment.logTag,
                        "playerControlViewVisibilityLiveData - fadeInAnimation done - currentPlayerViewState: ${fragment.playerViewState}")
                if (fragment.playerViewState !is ControlsHidden) {
                    fragment.playerControllerBinding?.divider?.visibility = View.GONE
                }
            }
            else -> {
                // Any other mode, such as 3, hides the top toolbar controls unless the controls
                // became Visible during the animation.
                if (fragment.playerViewState !is ControlsVisible) {
                    fragment.binding.toolbarBinding.topControls.visibility = View.GONE
                }
            }
        }
    }
}
