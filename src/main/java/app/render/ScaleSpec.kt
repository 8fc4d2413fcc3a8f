/*
 * Holds a target scale, a packed transform origin and a float animation spec, and its toString
 * prints the origin through m1.b1_2.c instead of as a raw Long.
 */
package app.render

import androidx.compose.animation.core.FiniteAnimationSpec

data class ScaleSpec(
    val scale: Float,
    // Packed transform origin value
    val transformOrigin: Long,
    val animationSpec: FiniteAnimationSpec<Float>
) {
    override fun toString(): String {
        return "Scale(scale=" + scale + ", transformOrigin=" + m1.b1_2.c(transformOrigin) + ", animationSpec=" + animationSpec + ")"
    }
}
