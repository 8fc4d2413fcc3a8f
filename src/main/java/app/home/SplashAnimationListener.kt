/*
 * Applies the splash container's final visibility when its animation ends. When hidden, it also
 * stops the splash video and tells the view model the splash is gone. In both cases it logs the
 * visible flag. Start and repeat events are ignored.
 */
package app.home

import android.view.animation.Animation
import com.daltetia.android.screen.home.HomeActivity

class SplashAnimationListener(
    private val activity: HomeActivity,
    private val visibility: Int,
    private val visible: Boolean,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        with(activity) {
            binding.splashContainer.visibility = visibility

            if (!visible)
                binding.splashVideo.stopPlayback()

            viewModel.let { viewModel ->
                viewModel.logger.debug(viewModel.TAG, "onSplashScreenVisibilityUpdated - visible: $visible")
                if (!visible)
                    viewModel.onSplashScreenHidden()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit

}
