package r0

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.State

/**
 * The hover/focus/drag layer of a ripple (Compose material ripple): [d] the interactions under way,
 * [e] the one the layer shows, [b] the state of the ripple alphas (RippleAlpha), [alpha] the layer alpha.
 */
class StateLayer(@JvmField val b: State<*>) {
    @JvmField
    val d: MutableList<Interaction> = mutableListOf()

    @JvmField
    var e: Interaction? = null

    val alpha = Animatable(0f)
}
