/*
 * Reacts to the curating view model's live data, with the behavior fixed by the kind number given
 * at construction. Kind 0 cross-fades a new category image between two image views and plays the
 * Lottie quote transition with the old and new texts. Kind 1 moves the progress bar and swaps the
 * loading layout for content at 100. Kind 2 binds the fragment's timer to the lifecycle, kind 3
 * toggles toolbar navigation, and any other kind shows the error box. Null values are ignored,
 * except by the error branch.
 */
package app.compat

import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.Observer
import categories.CuratingCategory
import com.airbnb.lottie.LottieAnimationView
import timer.TimerArgs
import com.airbnb.lottie.TextDelegate

class CuratingObserver(val fragment: CuratingFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val e = fragment
        when (kind) {
            0 -> {
                val category = value as CuratingCategory?
                category?.let {
                    val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
                    fadeIn.duration = 400L
                    val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                    fadeOut.duration = 400L

                    // The two views alternate. With showFirst true the logo fades out and the
                    // background image fades in with the new picture; the next time it is the
                    // reverse, so the fading-out view is the one shown before.
                    val showFirst = e.showFirstImage
                    val imageRes = it.imageRes
                    val binding = e.binding
                    if (showFirst) {
                        binding.logoImage.visibility = View.GONE
                        binding.logoImage.startAnimation(fadeOut)
                        binding.backgroundImage.visibility = View.VISIBLE
                        binding.backgroundImage.setImageResource(imageRes)
                        binding.backgroundImage.startAnimation(fadeIn)
                        e.showFirstImage = false
                    } else {
                        binding.backgroundImage.visibility = View.GONE
                        binding.backgroundImage.startAnimation(fadeOut)
                        binding.logoImage.visibility = View.VISIBLE
                        binding.logoImage.setImageResource(imageRes)
                        binding.logoImage.startAnimation(fadeIn)
                        e.showFirstImage = true
                    }

                    val name = e.getString(it.nameRes)
                    val title = e.getString(it.titleRes)

                    // The outgoing fields get the texts saved by the previous call, or the
                    // fragment's initial values on the first call, so the animation moves from the
                    // old text to the new.
                    val textDelegate = TextDelegate(binding.animationView)
                    textDelegate.setText("nameInTextField", name)
                    textDelegate.setText("nameOutTextField", e.nameOutText)
                    textDelegate.setText("titleInTextField", title)
                    textDelegate.setText("titleOutTextField", e.titleOutText)
                    val fontDelegate = CuratingFontDelegate(e)
                    binding.animationView.setFontAssetDelegate(fontDelegate)
                    binding.animationView.setTextDelegate(textDelegate)

                    // Plays the quote transition once, from the start marker to the end marker
                    val quoteLottie: LottieAnimationView = binding.animationView
                    quoteLottie.speed = 1.0f
                    quoteLottie.setMinAndMaxFrame("animStart", "animEnd", true)
                    quoteLottie.repeatCount = 0
                    quoteLottie.playAnimation()

                    // These are saved only after playing, so the next category's animation uses
                    // them as its outgoing texts.
                    e.nameOutText = name
                    e.titleOutText = title
                }
            }
            1 -> {
                val progress = value as Int?
                progress?.let {
                    // The animated progress setter is used from API 24 (N) up; older versions set
                    // the value directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        AndroidApiCompat.setProgressAnimated(e.binding.loadingLayout.progress, it)
                    } else {
                        e.binding.loadingLayout.progress.progress = it
                    }

                    // Example: 60 keeps the loading layout and hides the content, while 100 or
                    // more hides loading and shows the content.
                    if (it >= 100) {
                        e.binding.loadingLayout.rootLayout.visibility = View.GONE
                        e.binding.rootLayout.visibility = View.VISIBLE
                    } else {
                        e.binding.loadingLayout.rootLayout.visibility = View.VISIBLE
                        e.binding.rootLayout.visibility = View.GONE
                    }
                }
            }
            2 -> {
                val timerArgs = value as TimerArgs?
                timerArgs?.let { args ->
                    val viewModel = e.viewModel
                    val timer = e.timer
                    // The view model keeps the timer so onCleared can cancel it, and adding it as
                    // a lifecycle observer passes it the fragment's lifecycle events.
                    timer.bind(args)
                    viewModel.timerHandle = timer
                    e.lifecycle.addObserver(e.timer)
                }
            }
            3 -> {
                val isEnabled = value as Boolean?
                isEnabled?.let { enabled ->
                    e.updateToolbarNavigation(enabled)
                }
            }
            else -> {
                // The Failure value is not read: any change, even null, shows the error box and
                // hides the loading layout.
                e.binding.titleContainer.root.visibility = View.VISIBLE
                e.binding.loadingLayout.rootLayout.visibility = View.GONE
            }
        }
    }
}
