package x

/** Compose's easing curve. */
typealias b0_2 = androidx.compose.animation.core.Easing
