package r0

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/** Ripple animation specs: [a] the default state layer tween (15 ms, linear). */
object v_2 {
    @JvmField
    val a = TweenSpec<Float>(15, easing = LinearEasing)
}
