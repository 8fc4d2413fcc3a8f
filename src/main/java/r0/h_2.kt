package r0

import androidx.compose.material.ripple.RippleAlpha

/** The ripple alphas of [alpha] (Compose material RippleAlpha): [a] dragged, [b] focused, [c] hovered. */
class h_2(val alpha: RippleAlpha) {
    val a: Float get() = alpha.draggedAlpha
    val b: Float get() = alpha.focusedAlpha
    val c: Float get() = alpha.hoveredAlpha
}
