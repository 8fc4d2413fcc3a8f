/*
 * Builds a flow of MaxDurationCalculator mode 0 results through wy.f0_2.N0 and collects it with a
 * kind 0 collector that writes into the given state.
 */
package app.render

class CollectSubscriptionLambda(
    val transitionState: x.t1_2<*>,
    val listenerState: u0.n3_2<Function2<Any?, Any?, Any?>>
) : suspend (u0.s1_2<Boolean>) -> Unit {

    override suspend fun invoke(value: u0.s1_2<Boolean>) {
        var flow = wy.f0_2.N0(MaxDurationCalculator(transitionState, 0))
        // Argument order matters: the kind 0 branch reads first as the state, second as the
        // transition and third as the listener state.
        var collector = BuySubscriptionCollector(value, transitionState, listenerState, 0)
        flow.collect(collector)
    }
}
