package x

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/**
 * Compose's tween of [durationMillis] with [easing], without delay; [defaults] is the mask of the
 * parameters the caller left at their defaults (2: the delay). [spec] is the library spec.
 */
class x1_2(durationMillis: Int, easing: Easing, defaults: Int) {
    val spec = TweenSpec<Float>(durationMillis, 0, easing)
}
