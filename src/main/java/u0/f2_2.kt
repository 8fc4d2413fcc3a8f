package u0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A recomposer: [b] guards its state, [r] is its current state, [g] the changed state objects not
 * yet applied. [y] works out the next state and returns the work loop to resume, if any.
 */
abstract class f2_2 {
    @JvmField
    val b = Any()

    @JvmField
    val r = MutableStateFlow(z1_2.Inactive)

    @JvmField
    val g: MutableSet<Any> = LinkedHashSet()

    abstract fun y(): Continuation<Unit>?
}
