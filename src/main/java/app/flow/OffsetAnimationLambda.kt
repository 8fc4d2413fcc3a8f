package app.flow

import kotlinx.coroutines.CoroutineScope

/** Animates [animatable] to the offset packed in [target] (EmitDispatcher kind 0: a vertical move). */
class OffsetAnimationLambda(
    val animatable: x.d_2,
    val target: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animatable.f(l1.c_2(target))
    }
}
