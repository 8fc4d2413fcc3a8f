package r7

import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder

/**
 * The option specs of a navigation to a top destination (app.callbacks2.SwitchLambda type 2). No
 * file names an animation or a pop-up flag for it, so both specs set nothing: every animation
 * stays -1 (none), and popping up to the start destination is neither inclusive nor saves state.
 */
object BuilderLambda {
    @JvmField
    val ANIMATIONS: AnimBuilder.() -> Unit = {}

    @JvmField
    val POP_UP_TO: PopUpToBuilder.() -> Unit = {}
}
