package r0

import androidx.compose.animation.core.TweenSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Animates the alpha of [layer] to [target] with [spec] (a state layer entering). */
class z_2(
    val layer: StateLayer,
    val target: Float,
    val spec: TweenSpec<Float>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        layer.alpha.animateTo(target, spec)
    }
}
