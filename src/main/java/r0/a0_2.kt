package r0

import androidx.compose.animation.core.TweenSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Animates the alpha of [layer] to 0 with [spec] (a state layer leaving). */
class a0_2(
    val layer: StateLayer,
    val spec: TweenSpec<Float>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        layer.alpha.animateTo(0f, spec)
    }
}
