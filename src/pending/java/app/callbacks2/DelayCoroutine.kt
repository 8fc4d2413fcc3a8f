/*
 * When run, passes the stored velocity to the holder's dispatcher as a pre-fling.
 */
package app.callbacks2

import v2.Velocity
import wy.CoroutineScope

class DelayCoroutine(val holder: LayoutHolder, val velocity: Velocity) {

    suspend fun run(coroutineScope: CoroutineScope) {
        holder.dispatcher.dispatchPreFling(velocity)
    }
}
