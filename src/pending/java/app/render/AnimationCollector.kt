package app.render

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/** Animates [data] to [targetSize] and reports a finished size change to the holder's listener. */
class AnimationCollector(
    val data: AnimData,
    val targetSize: IntSize,
    val holder: AnimationHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val anim = data.anim
        val animated = anim.animateTo(targetSize, holder.animationSpec)
        // A run stopped at a bound reports nothing. A cancelled run throws out of animateTo and
        // never reaches this check.
        if (animated.endReason == AnimationEndReason.Finished) {
            val ld = holder.listener
            if (ld != null) {
                // Reports the size the animation started from and the size it ended at.
                ld.invoke(data.startSize, animated.endState.value)
            }
        }
    }
}
