package app.callbacks2

import v2.Velocity
import wy.CoroutineScope

/**
 * Passes a fling velocity to the holder's nested scroll dispatcher, as consumed or as available
 * depending on [consumed].
 */
class DelayUpdateCoroutine(
    val consumed: Boolean,
    val holder: LayoutHolder,
    val velocity: Velocity
) {

    suspend fun run(scope: CoroutineScope) {
        // Exactly one of the two velocities carries the fling and the other is zero.
        if (!consumed) {
            holder.dispatcher.dispatchPostFling(Velocity.Zero, velocity)
        } else {
            holder.dispatcher.dispatchPostFling(velocity, Velocity.Zero)
        }
    }
}
