package app.runtime

import composition.StateHolder
import concurrency.ScopeFunctions
import concurrency.TaskScope
import flows.FlowWaits
import policy.ContextElementKeys
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Runs a frame update on every frame. While the scale is zero it suspends
 * until the observed scale matches again.
 */
class ScaleAnimationJob(
    private val valueState: StateHolder,
    private val owner: FeatureCardItem
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // The scale starts at 1 so the first frame update runs before any wait; only the frame
        // update can set it to zero.
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            val frameUpdate = FrameUpdateLambda(valueState, owner, scale, scope, 1)
            ContextChecks.check(coroutineContext[ContextElementKeys.KEY])
            kotlin.jvm.internal.p_2.s(coroutineContext).X0(frameUpdate)
            // A zero scale suspends the loop until the observed scale matches, so no further frame
            // updates are queued meanwhile.
            if (scale.element == 0.0f) {
                val scaleFlow = ScopeFunctions.observe(ScopeLambda(scope, 0))
                FlowWaits.awaitMatch(scaleFlow, ScaleCheckLambda(2, null))
            }
        }
    }
}
