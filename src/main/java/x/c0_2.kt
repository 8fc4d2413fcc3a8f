package x

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Compose's easings: [c] the linear one. */
object c0_2 {
    @JvmField
    val c: Easing = LinearEasing
}
