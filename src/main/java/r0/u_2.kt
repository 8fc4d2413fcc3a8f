package r0

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/** A ripple on a component: [e] starts the ripple of a press, [g] ends it, [d] is its state layer. */
interface u_2 {
    val d: StateLayer

    fun e(press: PressInteraction.Press, scope: CoroutineScope)

    fun g(press: PressInteraction.Press)
}
