package app.flow

import kotlinx.coroutines.CoroutineScope

/** Collects the snapshot flow of [state] and forwards each value to [source]. */
class CollectFlowSuspendLambda(
    val state: u0.n3_2,
    val source: x.d_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = wy.f0_2.N0(d0.q_2(state, 5))
        // Kind 0 animates source. Launches go into this scope, so they end when collection is
        // cancelled.
        val collector = EmitDispatcher(0, source, scope)
        flow.collect(collector)
    }
}
